/*
 * Product subtype used for sync responses, adding no fields of its own.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Product;


public class SyncProduct extends Product {

}
