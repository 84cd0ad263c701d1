/*
 * Supplies the product setting, corporation setting and corporation; OfflineCorpManager's
 * CorpSessionProvider implements it by reading the registered manager.
 */
package com.cytatix.operator.k.ui.session;

import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;

public interface SessionProvider {
    ProductSetting getProductSetting();
    CorporationSetting getCorporationSetting();
    Corporation getCorporation();
}
