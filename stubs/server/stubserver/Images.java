/*
 * Pixel-level image operations built on java.awt and javax.imageio. They decode Base64 or raw
 * bytes into a BufferedImage (null when the data is not an image) and encode JPEG or PNG. Other
 * operations flood-fill the border-coloured background with a new colour, count skin-coloured
 * patches as faces, apply the beauty adjustments (ellipse warps, blended box blurs, whitening),
 * lay copies of a photo on a 1800x1200 sheet, and draw text-free placeholder pictures chosen by
 * name. Most operations first flatten the input to RGB over white and return a new image.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Stands in for the image services of the backend: background replacement, the beauty filters and
 * the print sheet, done for real on the pixels (java.awt.image + javax.imageio), plus the
 * placeholder pictures the catalogue points at.
 */
final class Images {

    private Images() {
    }

    /** Decodes Base64 (line breaks and a "data:...;base64," prefix allowed); null if not an image. */
    static BufferedImage decode(String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        String s = base64.trim(); // a '+' sent unescaped in a form arrives as ' '
        int comma = s.indexOf(',');
        if (s.startsWith("data:") && comma > 0) {
            s = s.substring(comma + 1);
        }
        try {
            return decode(Base64.getMimeDecoder().decode(s.replace(' ', '+').replace('-', '+').replace('_', '/')));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static BufferedImage decode(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** "#RRGGBB" or "RRGGBB" -> 0xRRGGBB, null if malformed. */
    static Integer parseColor(String color) {
        if (color == null) {
            return null;
        }
        String s = color.trim();
        if (s.startsWith("#")) {
            s = s.substring(1);
        }
        if (s.length() == 8) {
            s = s.substring(2); // AARRGGBB
        }
        if (!s.matches("[0-9a-fA-F]{6}")) {
            return null;
        }
        return Integer.parseInt(s, 16);
    }

    /** An RGB copy, transparent parts laid on the given colour. */
    static BufferedImage toRgb(BufferedImage src, int background) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(new Color(background));
        g.fillRect(0, 0, src.getWidth(), src.getHeight());
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return out;
    }

    static byte[] jpeg(BufferedImage img) {
        BufferedImage rgb = img.getType() == BufferedImage.TYPE_INT_RGB ? img : toRgb(img, 0xFFFFFF);
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
            ImageWriter writer = writers.next();
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(0.92f);
            try (ImageOutputStream out = ImageIO.createImageOutputStream(bos)) {
                writer.setOutput(out);
                writer.write(null, new IIOImage(rgb, null, null), param);
            } finally {
                writer.dispose();
            }
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String base64Jpeg(BufferedImage img) {
        return Base64.getEncoder().encodeToString(jpeg(img));
    }

    // ---------------------------------------------------------------- background

    private static int dist2(int a, int b) {
        int dr = ((a >> 16) & 255) - ((b >> 16) & 255);
        int dg = ((a >> 8) & 255) - ((b >> 8) & 255);
        int db = (a & 255) - (b & 255);
        return dr * dr + dg * dg + db * db;
    }

    /** The most common colour on the image border (4-bit buckets, averaged inside the bucket). */
    static int borderColour(int[] px, int w, int h) {
        int[] count = new int[4096];
        long[][] sum = new long[4096][3];
        for (int x = 0; x < w; x++) {
            addBucket(px[x], count, sum);
            addBucket(px[(h - 1) * w + x], count, sum);
        }
        for (int y = 1; y < h - 1; y++) {
            addBucket(px[y * w], count, sum);
            addBucket(px[y * w + w - 1], count, sum);
        }
        int best = 0;
        for (int i = 1; i < 4096; i++) {
            if (count[i] > count[best]) {
                best = i;
            }
        }
        int n = Math.max(1, count[best]);
        return (int) (sum[best][0] / n) << 16 | (int) (sum[best][1] / n) << 8 | (int) (sum[best][2] / n);
    }

    private static void addBucket(int c, int[] count, long[][] sum) {
        int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
        int k = (r >> 4) << 8 | (g >> 4) << 4 | (b >> 4);
        count[k]++;
        sum[k][0] += r;
        sum[k][1] += g;
        sum[k][2] += b;
    }

    /**
     * Pixels joined to the border (4-neighbours) whose colour is within the tolerance of the border
     * colour get the new colour.
     */
    static BufferedImage replaceBackground(BufferedImage src, int newColour) {
        BufferedImage img = toRgb(src, 0xFFFFFF);
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        int seed = borderColour(px, w, h);
        int tol2 = 64 * 64;
        boolean[] seen = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x != 0 && y != 0 && x != w - 1 && y != h - 1) {
                    continue;
                }
                int i = y * w + x;
                if (!seen[i] && dist2(px[i], seed) <= tol2) {
                    seen[i] = true;
                    queue[tail++] = i;
                }
            }
        }
        while (head < tail) {
            int i = queue[head++];
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n] && dist2(px[n], seed) <= tol2) {
                    seen[n] = true;
                    queue[tail++] = n;
                }
            }
            px[i] = 0xFF000000 | newColour;
        }
        img.setRGB(0, 0, w, h, px, 0, w);
        return img;
    }

    // ---------------------------------------------------------------- faces

    /**
     * Counts faces as separate skin-coloured patches (RGB skin rule) of at least 1% of the picture,
     * on a grid of at most 100 cells a side.
     */
    static int faces(BufferedImage img) {
        int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 100);
        int w = img.getWidth() / step, h = img.getHeight() / step;
        boolean[] skin = new boolean[w * h];
        for (int i = 0; i < w * h; i++) {
            int c = img.getRGB(i % w * step, i / w * step);
            int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
            skin[i] = r > 95 && g > 40 && b > 20 && r > g && r > b && r - g > 15
                    && Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 15;
        }
        int count = 0;
        int[] queue = new int[w * h];
        for (int i = 0; i < w * h; i++) {
            if (!skin[i]) {
                continue;
            }
            int head = 0, tail = 0;
            skin[i] = false;
            queue[tail++] = i;
            while (head < tail) {
                int j = queue[head++], x = j % w;
                int[] next = {x > 0 ? j - 1 : -1, x < w - 1 ? j + 1 : -1, j - w, j + w};
                for (int n : next) {
                    if (n >= 0 && n < w * h && skin[n]) {
                        skin[n] = false;
                        queue[tail++] = n;
                    }
                }
            }
            if (tail * 100 >= w * h) {
                count++;
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- beauty

    private static int clamp(int v, int lo, int hi) {
        return v < lo ? lo : (v > hi ? hi : v);
    }

    /**
     * Beauty values 0..100: thinface narrows the lower face, shrink_face shrinks the face,
     * enlarge_eye widens the eye band, remove_eyebrow blurs the brow band, smoothing blurs,
     * whitening brightens. All zero gives the image back unchanged.
     */
    static BufferedImage beauty(BufferedImage src, int whitening, int smoothing, int thinface, int shrinkFace,
                                int enlargeEye, int removeEyebrow) {
        BufferedImage img = toRgb(src, 0xFFFFFF);
        int w = img.getWidth(), h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        thinface = clamp(thinface, 0, 100);
        shrinkFace = clamp(shrinkFace, 0, 100);
        enlargeEye = clamp(enlargeEye, 0, 100);
        removeEyebrow = clamp(removeEyebrow, 0, 100);
        smoothing = clamp(smoothing, 0, 100);
        whitening = clamp(whitening, 0, 100);
        if (thinface > 0) {
            px = warp(px, w, h, w * 0.5, h * 0.5, w * 0.42, h * 0.35, 0.25 * thinface / 100, 0);
        }
        if (shrinkFace > 0) {
            double k = 0.15 * shrinkFace / 100;
            px = warp(px, w, h, w * 0.5, h * 0.5, w * 0.45, h * 0.45, k, k);
        }
        if (enlargeEye > 0) {
            double k = -0.3 * enlargeEye / 100;
            px = warp(px, w, h, w * 0.5, h * 0.42, w * 0.3, h * 0.12, k, k);
        }
        if (removeEyebrow > 0) {
            int[] blurred = blur(px, w, h, 3);
            int y0 = (int) (h * 0.28), y1 = (int) (h * 0.40);
            blend(px, blurred, y0 * w, Math.min(h, y1) * w, removeEyebrow / 100.0);
        }
        if (smoothing > 0) {
            int[] blurred = blur(px, w, h, 1 + smoothing * 4 / 100);
            blend(px, blurred, 0, w * h, smoothing / 100.0);
        }
        if (whitening > 0) {
            double a = 0.5 * whitening / 100;
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                r += (int) Math.round((255 - r) * a);
                g += (int) Math.round((255 - g) * a);
                b += (int) Math.round((255 - b) * a);
                px[i] = 0xFF000000 | r << 16 | g << 8 | b;
            }
        }
        img.setRGB(0, 0, w, h, px, 0, w);
        return img;
    }

    /**
     * Local warp inside the ellipse (cx, cy, rx, ry): the output samples the source at
     * c + (p - c) * (1 + k * (1 - d²)); k > 0 pulls content towards the centre (narrower), k < 0
     * pushes it out (wider).
     */
    private static int[] warp(int[] px, int w, int h, double cx, double cy, double rx, double ry, double kx, double ky) {
        int[] out = px.clone();
        for (int y = 0; y < h; y++) {
            double dy = (y - cy) / ry;
            for (int x = 0; x < w; x++) {
                double dx = (x - cx) / rx;
                double d2 = dx * dx + dy * dy;
                if (d2 >= 1) {
                    continue;
                }
                double f = 1 - d2;
                double sx = cx + (x - cx) * (1 + kx * f);
                double sy = cy + (y - cy) * (1 + ky * f);
                out[y * w + x] = sample(px, w, h, sx, sy);
            }
        }
        return out;
    }

    private static int sample(int[] px, int w, int h, double x, double y) {
        x = Math.max(0, Math.min(w - 1, x));
        y = Math.max(0, Math.min(h - 1, y));
        int x0 = (int) x, y0 = (int) y;
        int x1 = Math.min(w - 1, x0 + 1), y1 = Math.min(h - 1, y0 + 1);
        double fx = x - x0, fy = y - y0;
        int a = px[y0 * w + x0], b = px[y0 * w + x1], c = px[y1 * w + x0], d = px[y1 * w + x1];
        int res = 0xFF000000;
        for (int shift = 16; shift >= 0; shift -= 8) {
            double top = ((a >> shift) & 255) * (1 - fx) + ((b >> shift) & 255) * fx;
            double bottom = ((c >> shift) & 255) * (1 - fx) + ((d >> shift) & 255) * fx;
            res |= clamp((int) Math.round(top * (1 - fy) + bottom * fy), 0, 255) << shift;
        }
        return res;
    }

    /** Separable box blur of the given radius, edges clamped. */
    private static int[] blur(int[] px, int w, int h, int r) {
        int[] tmp = new int[px.length];
        int[] out = new int[px.length];
        int span = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sr = 0, sg = 0, sb = 0;
                for (int k = -r; k <= r; k++) {
                    int c = px[y * w + clamp(x + k, 0, w - 1)];
                    sr += (c >> 16) & 255;
                    sg += (c >> 8) & 255;
                    sb += c & 255;
                }
                tmp[y * w + x] = 0xFF000000 | (sr / span) << 16 | (sg / span) << 8 | (sb / span);
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sr = 0, sg = 0, sb = 0;
                for (int k = -r; k <= r; k++) {
                    int c = tmp[clamp(y + k, 0, h - 1) * w + x];
                    sr += (c >> 16) & 255;
                    sg += (c >> 8) & 255;
                    sb += c & 255;
                }
                out[y * w + x] = 0xFF000000 | (sr / span) << 16 | (sg / span) << 8 | (sb / span);
            }
        }
        return out;
    }

    private static void blend(int[] px, int[] other, int from, int to, double t) {
        for (int i = from; i < to; i++) {
            int a = px[i], b = other[i];
            int res = 0xFF000000;
            for (int shift = 16; shift >= 0; shift -= 8) {
                int va = (a >> shift) & 255, vb = (b >> shift) & 255;
                res |= clamp((int) Math.round(va + (vb - va) * t), 0, 255) << shift;
            }
            px[i] = res;
        }
    }

    // ---------------------------------------------------------------- sheets and placeholders

    static BufferedImage scale(BufferedImage src, int width, int height) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, width, height, null);
        g.dispose();
        return out;
    }

    /** A 6-inch print sheet (1800x1200, white) holding as many copies of the photo as fit. */
    static BufferedImage printSheet(BufferedImage photo) {
        int sheetW = 1800, sheetH = 1200, gap = 40;
        int ph = 520;
        int pw = Math.max(1, photo.getWidth() * ph / Math.max(1, photo.getHeight()));
        if (pw > sheetW - 2 * gap) {
            pw = sheetW - 2 * gap;
            ph = Math.max(1, photo.getHeight() * pw / Math.max(1, photo.getWidth()));
        }
        BufferedImage copy = scale(photo, pw, ph);
        BufferedImage sheet = new BufferedImage(sheetW, sheetH, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = sheet.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, sheetW, sheetH);
        int cols = Math.max(1, (sheetW - gap) / (pw + gap));
        int rows = Math.max(1, (sheetH - gap) / (ph + gap));
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                g.drawImage(copy, gap + c * (pw + gap), gap + r * (ph + gap), null);
            }
        }
        g.dispose();
        return sheet;
    }

    /**
     * Pictures for the catalogue, drawn without text: "banner_*" a banner, "case_<colour>" an ID
     * photo (person on blue / white / red), "avatar" a default avatar, anything else a tile.
     */
    static BufferedImage placeholder(String name) {
        if (name.startsWith("banner")) {
            BufferedImage img = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x0D79DC));
            g.fillRect(0, 0, 750, 300);
            g.setColor(new Color(0x9EC9F3));
            g.fillOval(420, 40, 220, 220);
            g.setColor(Color.WHITE);
            g.fillRoundRect(60, 90, 300, 40, 20, 20);
            g.fillRoundRect(60, 160, 200, 30, 20, 20);
            g.dispose();
            return img;
        }
        if (name.startsWith("case")) {
            int bg = name.contains("red") ? 0xFF0000 : name.contains("white") ? 0xFFFFFF : 0x438EDB;
            BufferedImage img = new BufferedImage(413, 579, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(bg));
            g.fillRect(0, 0, 413, 579);
            g.setColor(new Color(0x2B2B3A)); // shoulders
            g.fillOval(46, 400, 320, 320);
            g.setColor(new Color(0xE8B898)); // neck and face
            g.fillRect(176, 300, 60, 120);
            g.fillOval(121, 120, 170, 220);
            g.setColor(new Color(0x1E1A18)); // hair
            g.fillArc(115, 100, 182, 130, 0, 180);
            g.dispose();
            return img;
        }
        int size = name.startsWith("avatar") ? 200 : 300;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, size, size);
        g.setColor(new Color(0x999999 ^ (name.hashCode() & 0x3F3F3F)));
        g.fillOval(size / 4, size / 8, size / 2, size / 2);
        g.fillOval(size / 8, size * 5 / 8, size * 3 / 4, size * 3 / 4);
        g.dispose();
        return img;
    }
}
