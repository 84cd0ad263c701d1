// Stand-in for the app's backend (API server stand-in): the server-side rendering of what the app
// prints. A sale order becomes a picture for the receipt printer (prt/jolimark_print): plain, no
// text, the page of the order with one bar per product line; an electronic bill is the same
// picture of its document. A product label becomes the label
// printer's commands (prt/product_label/generate): TSPL, one line per item of the template (a
// text, or the unit's barcode as bars).
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class Print {
    /** Page width in dots, the printable width of 80 mm paper. */
    static final int WIDTH = 576;
    /** Lines are bars of one print band (8 dots) each, 3 bands apart, below a margin of 2 bands. */
    static final int BAND = 8;

    private Print() {
    }

    /** The plain page of a document of that many lines, as a PNG: one bar per line. */
    static byte[] page(int lines) {
        int height = BAND * (2 + 3 * lines);
        BufferedImage page = new BufferedImage(WIDTH, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, height);
        g.setColor(Color.BLACK);
        for (int i = 0; i < lines; i++) {
            g.fillRect(2 * BAND, BAND * (2 + 3 * i), WIDTH - 4 * BAND, BAND);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(page, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static JsonObject bill(ApiServer s, JsonObject doc, String numberField, int lines) {
        String path = "bill/" + Json.s(doc, numberField) + ".png";
        s.files.put(path, page(lines));
        String url = s.baseUrl() + "files./" + path;
        return Json.obj("orderPreviewImgUrl", url, "orderPreviewHtmlUrl", url);
    }

    static void register(ApiServer s) {
        Store st = s.store;
        // The sale order (the app's WebPrinter: orderId, templateId, ...) as a PNG in base64
        // (WebPrintBase64Res: data, weight, height).
        s.on("prt/jolimark_print/get_pic_base64_json", c -> {
            JsonObject order = Orders.row(st.table("saleOrder"), c.l("orderId"), c, "order");
            long orderId = Json.l(order, "orderId");
            int lines = st.table("orderLine").where(l -> Json.l(l, "orderId") == orderId).size();
            return Json.obj("data", Base64.getEncoder().encodeToString(page(lines)),
                    "weight", String.valueOf(WIDTH), "height", String.valueOf(BAND * (2 + 3 * lines)));
        });
        // The electronic bill of a sale order, a stock-in order or a warehousing sheet: its page as
        // a picture the files. host serves (ElectronicBillResp).
        s.on("order/sale_order/query/electronic_bill", c -> bill(s, Orders.row(st.table("saleOrder"), c.l("orderId"), c, "order"),
                "orderNum", st.table("orderLine").where(l -> Json.l(l, "orderId") == c.l("orderId")).size()));
        s.on("stockorder/stockorder/query/electronic_bill", c -> bill(s, Orders.row(st.table("stockOrder"), c.l("orderId"), c, "order"),
                "orderNo", st.table("stockOrderLine").where(l -> Json.l(l, "orderId") == c.l("orderId")).size()));
        s.on("stockorder/stock_part/order_electronic/query", c -> bill(s, Orders.row(st.table("stockPartOrder"), c.l("partOrderId"), c,
                "warehousing sheet"), "orderNum", st.table("stockPartProduct").where(l -> Json.l(l, "partOrderId") == c.l("partOrderId")).size()));
        // The labels of GenPrintLabelRequest (templateId, productLabels: productId, times), as
        // LabelPrintData: productId and the commands, base64 (instructions).
        ApiServer.Handler labels = c -> {
            JsonObject template = Orders.row(st.table("labelTemplate"), c.l("templateId"), c, "label template");
            String[] size = Json.s(template, "paperSpec").replace("mm", "").split("\\*");
            List<JsonObject> items = Json.objects(Json.a(template, "items"));
            items.sort((a, b) -> Long.compare(Json.l(a, "line") * 1000 + Json.l(a, "sortNum"), Json.l(b, "line") * 1000 + Json.l(b, "sortNum")));
            JsonArray out = new JsonArray();
            for (JsonObject label : Json.objects(c.a("productLabels"))) {
                JsonObject product = st.table("product").get(Json.l(label, "productId"));
                if (product == null) {
                    throw c.notFound("product");
                }
                StringBuilder tspl = new StringBuilder(size.length == 2
                        ? "SIZE " + size[0] + " mm," + size[1] + " mm\r\n" : "").append("CLS\r\n");
                // the price (of the label's price index) and the barcode are its unit's
                JsonObject unit = Json.objects(Json.a(product, "unitList")).stream()
                        .filter(u -> Json.l(u, "unitIndex") == Json.l(label, "unitIndex")).findFirst().orElse(null);
                String price = Json.objects(Json.a(unit, "priceList")).stream().skip(Json.l(label, "priceIndex"))
                        .map(p -> String.format(Locale.ROOT, "%.2f", Json.d(p, "price"))).findFirst().orElse("");
                String barcode = Json.objects(Json.a(unit, "barcodeList")).stream().map(b -> Json.s(b, "barcodeValue")).findFirst().orElse("");
                int y = 8;
                for (JsonObject item : items) {
                    String key = Json.s(item, "itemKey");
                    String value = "price".equals(key) ? price : "barcode".equals(key) ? barcode : Json.s(product, key);
                    if (Json.b(item, "select") && !value.isEmpty()) {
                        tspl.append("barcode".equals(key) ? "BARCODE 8," + y + ",\"128\",48,1,0,2,2,\"" : "TEXT 8," + y + ",\"3\",0,1,1,\"")
                                .append(value).append("\"\r\n");
                        y += "barcode".equals(key) ? 80 : 40;
                    }
                }
                tspl.append("PRINT 1,").append(Math.max(1, Json.l(label, "times"))).append("\r\n");
                JsonArray instructions = new JsonArray();
                instructions.add(Base64.getEncoder().encodeToString(tspl.toString().getBytes(StandardCharsets.UTF_8)));
                JsonObject data = Json.obj("productId", Json.l(label, "productId"), "skuId", Json.l(label, "skuId"),
                        "unitIndex", Json.l(label, "unitIndex"), "priceIndex", Json.l(label, "priceIndex"));
                data.add("instructions", instructions);
                out.add(data);
            }
            return out;
        };
        s.on("prt/product_label/generate", labels);
        s.on("prt/product_label/generate_v2", labels);
    }
}
