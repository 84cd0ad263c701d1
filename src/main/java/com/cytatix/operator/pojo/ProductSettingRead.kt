/*
 * Exposes the session's product settings as read-only values, and every getter reads the
 * SessionProvider's productSetting (or its corporation setting) at the moment it is called.
 * Attributes and price types each come in two forms: a list passed through SerializeUtil.deepCopy,
 * and a list of index-based views (AttrRead, PriceTypeRead) whose properties look up the element
 * at their position each time they are read. The view lists are cached and rebuilt only when the
 * size of the source list changes.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.k.ui.session.SessionProvider
import com.cytatix.operator.utils.SerializeUtil

class ProductSettingRead(private val iCorporationCacheProvider: SessionProvider) {
    /**
     * Last built AttrRead list; null until attrReadList is first read.
     */
    private var cachedAttrReadList: List<AttrRead>? = null
    private var cachedPriceTypeReadList: List<PriceTypeRead>? = null

    /**
     * 得到商品属性列表
     */
    val attrList: List<ProductSetting.Attr>
        get() {
            return SerializeUtil.deepCopy(
                iCorporationCacheProvider.productSetting.attrList
            )
        }

    /**
     * 得到商品属性列表
     */
    val attrReadList: List<AttrRead>
        get() {
            // The cache is reused while the size matches, even if elements changed, because each
            // AttrRead reads the live element at its index. For example, 3 attributes give views
            // for 0, 1 and 2, and only a change to 4 rebuilds them.
            if (cachedAttrReadList != null && iCorporationCacheProvider.productSetting.attrList.size == cachedAttrReadList!!.size) {
                return cachedAttrReadList!!
            }

            // Builds one view per index of the current list. An empty source list gives an empty
            // cached list, which is reused while the source stays empty.
            cachedAttrReadList = ArrayList<AttrRead>().apply {
                iCorporationCacheProvider.productSetting.attrList.indices.forEach {
                    add(AttrRead(iCorporationCacheProvider, it))
                }
            }.toList()

            return cachedAttrReadList!!
        }

    val maxShareProductCount: Int
        get() = iCorporationCacheProvider.productSetting.maxShareProductCount

    val batchSettingStatus: Int
        get() = iCorporationCacheProvider.productSetting.batchSettingStatus

    /**
     * 得到价格层级列表
     */
    val priceTypeList: List<ProductSetting.PriceType>
        get() {
            return SerializeUtil.deepCopy(
                iCorporationCacheProvider.productSetting.priceTypeList
            )
        }

    /**
     * 得到价格层级列表
     */
    val priceTypeReadList: List<PriceTypeRead>
        get() {
            // Uses the same size-based reuse rule as attrReadList, applied to the price type list.
            if (cachedPriceTypeReadList != null && iCorporationCacheProvider.productSetting.priceTypeList.size == cachedPriceTypeReadList!!.size) {
                return cachedPriceTypeReadList!!
            }

            cachedPriceTypeReadList = ArrayList<PriceTypeRead>().apply {
                iCorporationCacheProvider.productSetting.priceTypeList.indices.forEach {
                    add(PriceTypeRead(iCorporationCacheProvider, it))
                }
            }.toList()

            return cachedPriceTypeReadList!!
        }


    /**
     * Holds only a position, so a held instance reports whatever price type sits at that index
     * when a property is read. The position must stay below the list's current size.
     */
    class PriceTypeRead(private val iCorporationCacheProvider: SessionProvider, private val position: Int) {
        val priceTypeId: Long
            get() = iCorporationCacheProvider.productSetting.priceTypeList[position].priceTypeId

        //名称
        val priceTypeName: String?
            get() = iCorporationCacheProvider.productSetting.priceTypeList[position].priceTypeName

        val priceTypeCode: Int
            get() = iCorporationCacheProvider.productSetting.priceTypeList[position].priceTypeCode

        //状态
        val priceTypeStatus: Boolean
            get() = iCorporationCacheProvider.productSetting.priceTypeList[position].priceTypeStatus
    }

    /**
     * Like PriceTypeRead, this is an index into attrList that is read live on every property
     * access, and its position must stay within the list's size.
     */
    class AttrRead(private val iCorporationCacheProvider: SessionProvider, private val position: Int) {
        val attrId: Long
            get() = iCorporationCacheProvider.productSetting.attrList[position].attrId

        //名称
        val attrKey: String
            get() = iCorporationCacheProvider.productSetting.attrList[position].attrKey

        //值
        val attrKeyValue: String?
            get() = iCorporationCacheProvider.productSetting.attrList[position].attrKeyValue

        //状态
        val cloudShowStatus: Boolean
            get() = iCorporationCacheProvider.productSetting.attrList[position].cloudShowStatus

        val attrStatus: Boolean
            get() = iCorporationCacheProvider.productSetting.attrList[position].attrStatus
    }

    /**
     * 商品标识旗
     */
    val productFlag: Long
        get() = iCorporationCacheProvider.productSetting.productFlag

    /**
     * Unlike the other properties, this value comes from getCorporationSetting() rather than from
     * productSetting.
     */
    val stockElectronicTemplate: Long
        get() = iCorporationCacheProvider.getCorporationSetting().stockElectronicTemplate

    /**
     * 商品显示旗
     */
    val showFlag: Long
        get() = iCorporationCacheProvider.productSetting.showFlag

}
