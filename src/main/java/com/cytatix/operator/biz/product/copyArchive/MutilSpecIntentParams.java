/*
 * Intent extras carrying a product, its units and a position, with type defaulting to 0 and ratio
 * to 1.0.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.pojo.IntentParams;
import com.cytatix.operator.pojo.Product;

import java.util.List;

public class MutilSpecIntentParams extends IntentParams {
    public int type = 0;
    public List<Product.Unit> units;
    public Product product;
    public int position;
    public double ratio = 1.0;
}
