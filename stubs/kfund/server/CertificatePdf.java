/*
 * Stand-in for the app's web services (the real ASMX services can't be had): the PDF of a printed
 * certificate, written with the JDK alone.
 */
package kfund.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A one-page A4 PDF 1.4: a heading, a title, the text wrapped to the page and two footer lines,
 * in the standard Helvetica fonts (WinAnsi: Latin text; other characters print as '?').
 */
final class CertificatePdf {
    private static final int WRAP = 78;   // characters per line of 11 pt Helvetica on 451 pt

    private CertificatePdf() {}

    static byte[] write(String title, String text, String... footer) {
        StringBuilder page = new StringBuilder();
        line(page, "F2", 12, 72, 770, "Human Resources Department");
        page.append("0.5 w 72 760 m 523 760 l S\n");
        line(page, "F2", 18, 72, 700, title);
        int y = 650;
        for (String l : wrap(text, WRAP)) {
            line(page, "F1", 11, 72, y, l);
            y -= 17;
        }
        y -= 40;
        for (String f : footer) {
            line(page, "F1", 9, 72, y, f);
            y -= 13;
        }
        byte[] content = page.toString().getBytes(StandardCharsets.ISO_8859_1);

        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R"
                + " /F2 5 0 R >> >> /Contents 6 0 R >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        objects.add(null);   // 6: the content stream
        objects.add("<< /Title " + str(title) + " /Producer (kfund stand-in server) >>");

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objects.size() + 1];
        ascii(out, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets[i + 1] = out.size();
            ascii(out, (i + 1) + " 0 obj\n");
            if (objects.get(i) == null) {
                ascii(out, "<< /Length " + content.length + " >>\nstream\n");
                out.writeBytes(content);
                ascii(out, "\nendstream");
            } else {
                ascii(out, objects.get(i));
            }
            ascii(out, "\nendobj\n");
        }
        int xref = out.size();
        ascii(out, "xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 1; i <= objects.size(); i++) ascii(out, String.format("%010d 00000 n \n", offsets[i]));
        ascii(out, "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R /Info " + objects.size()
                + " 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void line(StringBuilder page, String font, int size, int x, int y, String text) {
        page.append("BT /").append(font).append(' ').append(size).append(" Tf ").append(x).append(' ').append(y)
                .append(" Td ").append(str(text)).append(" Tj ET\n");
    }

    /** A PDF string literal: \ ( ) escaped, characters outside Latin-1 as '?'. */
    private static String str(String s) {
        StringBuilder b = new StringBuilder("(");
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')') b.append('\\').append(c);
            else if (c < 0x20 || c > 0xFF) b.append(c == '\n' ? ' ' : '?');
            else b.append(c);
        }
        return b.append(')').toString();
    }

    /** Words into lines of at most width characters (a longer word stands alone). */
    static List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        StringBuilder l = new StringBuilder();
        for (String w : text.trim().split("\\s+")) {
            if (l.length() > 0 && l.length() + 1 + w.length() > width) {
                lines.add(l.toString());
                l.setLength(0);
            }
            if (l.length() > 0) l.append(' ');
            l.append(w);
        }
        if (l.length() > 0) lines.add(l.toString());
        return lines;
    }

    private static void ascii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
