#!/usr/bin/env python3
"""Build step: unpacks the AAR dependencies and makes the Android resources.

Maven copies each AAR to target/aars. This puts every AAR's classes (and its libs/*.jar) into
target/classes, so both compilers and Surefire see them; copies each AAR's res/ with the few
mends that Debian's aapt 10 needs; and runs aapt to make R.java for the app's R package and for
each AAR's package, and the resource package that Robolectric loads (target/resources.apk).
It also links each file of the build list, build/sources.txt (paths under src/main/java), and
every file under stubs/java (the stand-ins) into target/listed-src, the one source folder that
both compilers read.
usage: prepare-android.py PROJECT_DIR
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def newest(paths):
    return max((os.path.getmtime(p) for p in paths if os.path.exists(p)), default=0)


def tree_files(d):
    for root, _, files in os.walk(d):
        for f in files:
            yield os.path.join(root, f)


def mend_values(path):
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    new = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item name="\1" type="id"/>', new)
    new = '\n'.join(l for l in new.split('\n') if 'android:lStar' not in l)
    new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'<macro\b[^>]*>.*?</macro>', '', new, flags=re.S)
    new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
    new = re.sub(r'<macro\b[^>]*/>', '', new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)


def write_library_r(gen, packages):
    """Writes each library's R class with the symbols of its R.txt, at the app's ids."""
    app_r = open(os.path.join(gen, 'com', 'sollevel', 'mexicotv', 'R.java')).read()
    fields = {}  # (type, name) -> declaration
    for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', app_r, re.S):
        for decl in re.findall(r'(public static (?:final )?int(?:\[\])? (\w+)\s*=.*?;)', body, re.S):
            fields[(cls, decl[1])] = decl[0]
    merged = {}
    for package, symbols in packages:
        for line in symbols.splitlines():
            parts = line.split()
            if len(parts) >= 3 and (parts[1], parts[2]) in fields:
                merged.setdefault(package, {}).setdefault(parts[1], []).append(fields[(parts[1], parts[2])])
            elif len(parts) >= 3 and parts[1] == 'styleable' and '_android_lStar' in parts[2]:
                # android:lStar is unknown to aapt 10 (mend_values drops it): its index is the
                # library's own lStar attribute's, which no resource here sets.
                own = fields.get(('styleable', parts[2].replace('_android_lStar', '_lStar')))
                if own:
                    decl = own.replace(parts[2].replace('_android_lStar', '_lStar'), parts[2], 1)
                    merged.setdefault(package, {}).setdefault('styleable', []).append(decl)
    for package, types in merged.items():
        out = ['package %s;' % package, '', 'public final class R {']
        for cls in sorted(types):
            out.append('    public static final class %s {' % cls)
            out += ['        ' + d for d in sorted(set(types[cls]))]
            out.append('    }')
        out.append('}')
        path = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n'.join(out) + '\n')


def check_duplicates(out):
    """Fails when a Kotlin file declares a top-level type that a Java file of its package also declares
    (javac would silently put one class file over the other)."""
    java = {}
    for f in tree_files(out):
        if f.endswith('.java'):
            java[(os.path.dirname(os.path.relpath(f, out)), os.path.basename(f)[:-5])] = f
    clashes = []
    decl = re.compile(r'^(?:(?:public|internal|private|open|abstract|sealed|data|enum|annotation|value|inline|fun)\s+)*'
                      r'(?:class|interface|object|typealias)\s+(\w+)', re.M)
    for f in tree_files(out):
        if f.endswith('.kt'):
            text = open(f, encoding='utf-8').read()
            pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
            folder = pkg.group(1).replace('.', os.sep) if pkg else ''
            for name in decl.findall(text):
                if (folder, name) in java:
                    clashes.append('%s declares %s, also %s' % (os.path.realpath(f), name, os.path.realpath(java[(folder, name)])))
    if clashes:
        raise SystemExit('one class under two files:\n' + '\n'.join(clashes))


def link_sources(project, target):
    src = os.path.join(project, 'src', 'main', 'java')
    out = os.path.join(target, 'listed-src')
    names = sorted(set(l.strip() for l in open(os.path.join(project, 'build', 'sources.txt')) if l.strip() and not l.startswith('#')))
    shutil.rmtree(out, ignore_errors=True)
    for n in names:
        if not os.path.isfile(os.path.join(src, n)):
            raise SystemExit('build/sources.txt names a missing file: ' + n)
        dest = os.path.join(out, n)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(src, n), dest)
    stubs = os.path.join(project, 'stubs', 'java')
    for f in tree_files(stubs) if os.path.isdir(stubs) else []:
        dest = os.path.join(out, os.path.relpath(f, stubs))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(f, dest)
    check_duplicates(out)
    print('%d files in the build list' % len(names))


def main(project):
    target = os.path.join(project, 'target')
    link_sources(project, target)
    aars = os.path.join(target, 'aars')
    classes = os.path.join(target, 'classes')
    res_out = os.path.join(target, 'aar-res')
    gen = os.path.join(target, 'generated-sources', 'r')
    apk = os.path.join(target, 'resources.apk')
    stamp = os.path.join(target, 'aars.stamp')
    app_res = os.path.join(project, 'src', 'main', 'res')
    manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
    aar_files = sorted(os.path.join(aars, f) for f in os.listdir(aars) if f.endswith('.aar')) if os.path.isdir(aars) else []
    inputs = aar_files + [manifest] + list(tree_files(app_res)) + [os.path.abspath(__file__)]
    if os.path.exists(stamp) and os.path.exists(apk) and newest(inputs) < os.path.getmtime(stamp) \
            and os.path.isdir(os.path.join(classes, 'androidx')):
        print('android resources up to date')
        return
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for aar in aar_files:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            jars = [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for j in jars:
                with z.open(j) as f:
                    data = f.read()
                tmp = os.path.join(target, 'tmp.jar')
                open(tmp, 'wb').write(data)
                with zipfile.ZipFile(tmp) as cj:
                    cj.extractall(classes)
                os.remove(tmp)
            if 'AndroidManifest.xml' in names:
                m = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml'))
                if m:
                    symbols = z.read('R.txt').decode() if 'R.txt' in names else ''
                    packages.append((m.group(1).decode(), symbols))
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if res:
                d = os.path.join(res_out, name)
                for n in res:
                    folder = n.split('/')[1]
                    if re.search(r'-v(3\d)\b', folder):
                        continue  # for API 30 and later: attributes unknown to the API 29 framework of aapt 10
                    z.extract(n, d)
                res_dirs.append(os.path.join(d, 'res'))
    for d in res_dirs:
        macros = {}
        for f in tree_files(d):
            if f.endswith('.xml'):
                for name, body in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                    macros[name] = body.strip()
        for f in tree_files(d):
            if f.endswith('.xml'):
                mend_values(f)
                text = open(f, encoding='utf-8').read()
                new = text
                for _ in range(5):  # a macro may name another
                    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
                if '/layout' in f:
                    new = new.replace('"@id/', '"@+id/')
                if new != text:
                    open(f, 'w', encoding='utf-8').write(new)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-J', gen, '-M', manifest,
           '-I', FRAMEWORK, '-F', apk, '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(project, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if subprocess.run(cmd).returncode != 0:
        raise SystemExit('aapt failed (see above)')
    write_library_r(gen, packages)
    open(stamp, 'w').write('\n'.join(aar_files))
    print('android resources made from %d AARs' % len(aar_files))


if __name__ == '__main__':
    main(os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.'))
