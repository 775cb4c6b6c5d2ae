/*
 * Expands a DASH segment URL template in one left-to-right scan: literal text is copied and each
 * dollar-delimited identifier is replaced, with numbers formatted under Locale.US.
 */
package unnamed;

import java.util.Locale;

/**
 * A DASH segment URL template. $RepresentationID$, $Number$, $Bandwidth$ and $Time$ are filled
 * in, the numbers with an optional format tag such as $Number%05d$; $$ stands for one dollar sign.
 */
public final class UrlTemplate {
    public final String template;

    public UrlTemplate(String template) {
        this.template = template;
    }

    public String buildUrl(String representationId, long number, int bandwidth, long time) {
        StringBuilder url = new StringBuilder();
        int from = 0;
        // Each pass finds the next pair of dollar signs; the scan ends once from passes the
        // template's end.
        while (from < template.length()) {
            int start = template.indexOf('$', from);
            int end = start < 0 ? -1 : template.indexOf('$', start + 1);
            // With no closing dollar, the rest of the template, including a lone $, is copied as
            // literal text.
            if (end < 0) {
                url.append(template, from, template.length());
                break;
            }
            url.append(template, from, start);
            String identifier = template.substring(start + 1, end);
            int tag = identifier.indexOf('%');
            String name = tag < 0 ? identifier : identifier.substring(0, tag);
            // With no tag, the default %d prints the plain number; with the tag %03d, number 5 in
            // "seg-$Number%03d$.m4s" yields "seg-005.m4s".
            String format = tag < 0 ? "%d" : identifier.substring(tag);
            switch (name) {
                // $$ gives an empty identifier, so it emits one dollar sign.
                case "":
                    url.append('$');
                    break;
                case "RepresentationID":
                    url.append(representationId);
                    break;
                case "Number":
                    url.append(String.format(Locale.US, format, number));
                    break;
                case "Bandwidth":
                    url.append(String.format(Locale.US, format, bandwidth));
                    break;
                case "Time":
                    url.append(String.format(Locale.US, format, time));
                    break;
                default:
                    // Unknown identifiers are only detected here, when a URL is built, not when
                    // the template is constructed.
                    throw new IllegalArgumentException("Invalid template identifier: " + identifier);
            }
            // Scanning resumes just past the closing dollar.
            from = end + 1;
        }
        return url.toString();
    }
}
