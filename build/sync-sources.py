#!/usr/bin/env python3
"""Writes the build list (build/sources.txt, one path under src/main/java a line) into pom.xml:
every listed file goes to the Kotlin compiler's sourceDirs (Kotlin reads the Java ones too), and
each .java file to the Java compiler's includes. Run it after editing the list."""
import os, re

here = os.path.dirname(os.path.abspath(__file__))
pom = os.path.join(here, '..', 'pom.xml')
names = [l.strip() for l in open(os.path.join(here, 'sources.txt')) if l.strip() and not l.startswith('#')]
names = sorted(set(names))
missing = [n for n in names if not os.path.exists(os.path.join(here, '..', 'src/main/java', n))]
if missing:
    raise SystemExit('not found: ' + ', '.join(missing))
kt = ''.join('                <sourceDir>${project.basedir}/src/main/java/%s</sourceDir>\n' % n for n in names)
java = ''.join('                <include>%s</include>\n' % n for n in names if n.endswith('.java'))
s = open(pom).read()
s = re.sub(r'(<!-- kotlin-list -->\n).*?(\s*<!-- /kotlin-list -->)', lambda m: m.group(1) + kt.rstrip('\n') + m.group(2), s, flags=re.S)
s = re.sub(r'(<!-- java-list -->\n).*?(\s*<!-- /java-list -->)', lambda m: m.group(1) + java.rstrip('\n') + m.group(2), s, flags=re.S)
open(pom, 'w').write(s)
print('%d files in the build list' % len(names))
