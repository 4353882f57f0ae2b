// Backend replacement: the non-API files the app opens — the upgrade apk (placeholder zip
// bytes, or what a test set), placeholder images (banners, work photos, QR codes), uploaded files,
// plain help/notice pages, and the customer's pay/<request_no> page that marks a QR payment paid.
package com.lorvevel.hemu.merchant.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Files {

    private Files() {
    }

    /** A file answer for a GET outside the API, or null. */
    static MockResponse serve(Backend b, Backend.Req req) {
        if (!"GET".equals(req.method) && !"HEAD".equals(req.method)) {
            return null;
        }
        String path = req.path;
        Store st = b.store();
        if (path.startsWith("download/") && path.endsWith(".apk")) {
            return bytes(st.apkBytes(), "application/vnd.android.package-archive");
        }
        if (path.startsWith("img/") && path.endsWith(".png")) {
            int h = Math.abs(path.hashCode());
            return bytes(png(48, 48, 0x40 + h % 0x80, 0x60 + h / 7 % 0x80, 0xA0 + h / 13 % 0x50), "image/png");
        }
        if (path.startsWith("qr/") && path.endsWith(".png")) {
            return bytes(png(64, 64, 0x20, 0x20, 0x20), "image/png");
        }
        if (path.startsWith("uploads/")) {
            Store.Upload u = st.upload(path);
            return u == null ? null : bytes(u.bytes, u.contentType);
        }
        if (path.startsWith("pay/")) {
            String no = path.substring(4);
            boolean ok = b.markPaid(no);
            return html(ok ? "支付成功" : "支付单不存在", ok ? "已支付，感谢使用。" : no);
        }
        if (path.startsWith("pages/")) {
            String name = path.substring(6);
            String title;
            switch (name) {
                case "help": title = "帮助中心"; break;
                case "order-help": title = "下单帮助"; break;
                case "find": title = "发现"; break;
                default: title = "和睦售后"; break;
            }
            return html(title, "这是" + title + "页面。");
        }
        return null;
    }

    private static MockResponse bytes(byte[] data, String type) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", type)
                .setBody(new Buffer().write(data));
    }

    private static MockResponse html(String title, String body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                        + title + "</h2><p>" + body + "</p></body></html>");
    }

    /** A small zip standing in for the apk of that version. */
    static byte[] placeholderApk(String version) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("com.lorvevel.hemu.merchant " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("padding.bin"));
            zip.write(new byte[64 * 1024]);
            zip.closeEntry();
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int red, int green, int blue) {
        try {
            byte[] raw = new byte[h * (1 + w * 3)];
            int i = 0;
            for (int y = 0; y < h; y++) {
                raw[i++] = 0;
                for (int x = 0; x < w; x++) {
                    raw[i++] = (byte) red;
                    raw[i++] = (byte) green;
                    raw[i++] = (byte) blue;
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) {
                z.write(buf, 0, d.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream ih = new DataOutputStream(ihdr);
            ih.writeInt(w);
            ih.writeInt(h);
            ih.write(new byte[]{8, 2, 0, 0, 0});
            chunk(data, "IHDR", ihdr.toByteArray());
            chunk(data, "IDAT", z.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
