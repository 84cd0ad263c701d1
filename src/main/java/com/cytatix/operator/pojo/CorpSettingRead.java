package com.cytatix.operator.pojo;

import com.cytatix.operator.k.ui.session.SessionProvider;

import java.util.List;

/**
 * Read-only view of the corporation settings held by the SessionProvider. Each getter calls
 * getCorporationSetting3() again, so values follow the setting cached at call time. That call must
 * not return null, because every getter dereferences it unchecked.
 */
public final class CorpSettingRead {
	private SessionProvider corporationCacheProvider;

	/**
	 * Only stores the provider. No setting is read here.
	 */
	public CorpSettingRead(SessionProvider corporationCacheProvider) {
		this.corporationCacheProvider = corporationCacheProvider;
	}

	public final int getAllocateType() {
		return corporationCacheProvider.getCorporationSetting3().allocateType;
	}

	public final int getAppScanPay() {
		return corporationCacheProvider.getCorporationSetting3().appScanPay;
	}

	public final int getAvailableStockFlag() {
		return corporationCacheProvider.getCorporationSetting3().availableStockFlag;
	}

	public final int getCloudPriceIndex() {
		return corporationCacheProvider.getCorporationSetting3().cloudPriceIndex;
	}

	public final String getCloudStoreContactPerson() {
		return corporationCacheProvider.getCorporationSetting3().cloudStoreContactPerson;
	}

	public final String getCloudStoreContactPhone() {
		return corporationCacheProvider.getCorporationSetting3().cloudStoreContactPhone;
	}

	public final int getCloudStoreContactType() {
		return corporationCacheProvider.getCorporationSetting3().cloudStoreContactType;
	}

	/**
	 * Returned as long, while getCloudStoreContactType returns int.
	 */
	public final long getCloudStoreDefaultPriceType() {
		return corporationCacheProvider.getCorporationSetting3().cloudStoreDefaultPriceType;
	}

	public final long getCloudStoreFlag() {
		return corporationCacheProvider.getCorporationSetting3().cloudStoreFlag;
	}

	public final String getCloudStoreNotice() {
		return corporationCacheProvider.getCorporationSetting3().cloudStoreNotice;
	}

	public final double getCloudStoreOrderMinMoney() {
		return corporationCacheProvider.getCorporationSetting3().cloudStoreOrderMinMoney;
	}

	public final String getCloudStoreShareImg() {
		return corporationCacheProvider.getCorporationSetting3().cloudStoreShareImg;
	}

	public final int getCloudStoreTemplateStyle() {
		return corporationCacheProvider.getCorporationSetting3().cloudStoreTemplateStyle;
	}

	/**
	 * A single String, not a parsed list of ids.
	 */
	public final String getCloudStoreWarehouseIds() {
		return corporationCacheProvider.getCorporationSetting3().cloudStoreWarehouseIds;
	}

	public final int getCombineProductCount() {
		return corporationCacheProvider.getCorporationSetting3().combineProductCount;
	}

	public final long getCorpId() {
		return corporationCacheProvider.getCorporationSetting3().corpId;
	}

	public final long getCorpSettingId() {
		return corporationCacheProvider.getCorporationSetting3().corpSettingId;
	}

	public final int getCostCalculationType() {
		return corporationCacheProvider.getCorporationSetting3().costCalculationType;
	}

	public final int getCurrencyType() {
		return corporationCacheProvider.getCorporationSetting3().currencyType;
	}

	public final int getCustomerFlag() {
		return corporationCacheProvider.getCorporationSetting3().customerFlag;
	}

	public final long getCustomerPriceId() {
		return corporationCacheProvider.getCorporationSetting3().customerPriceId;
	}

	public final double getDefaultOrderQuantity() {
		return corporationCacheProvider.getCorporationSetting3().defaultOrderQuantity;
	}

	public final double getDefaultProductDiscount() {
		return corporationCacheProvider.getCorporationSetting3().defaultProductDiscount;
	}

	/**
	 * Flag getters differ in width: departmentFlag, functionFlag, productFlag, saleOrderFlag and
	 * stockOrderFlag are long, while moduleFlag, printFlag and liveFlag are int. Keep the return
	 * types matched to the fields.
	 */
	public final long getDepartmentFlag() {
		return corporationCacheProvider.getCorporationSetting3().departmentFlag;
	}

	public final long getFunctionFlag() {
		return corporationCacheProvider.getCorporationSetting3().functionFlag;
	}

	public final long getGuestPriceId() {
		return corporationCacheProvider.getCorporationSetting3().guestPriceId;
	}

	public final long getLinePriceTypeId() {
		return corporationCacheProvider.getCorporationSetting3().linePriceTypeId;
	}

	public final int getLiveFlag() {
		return corporationCacheProvider.getCorporationSetting3().liveFlag;
	}

	public final int getMiniBarcodeType() {
		return corporationCacheProvider.getCorporationSetting3().miniBarcodeType;
	}

	public final int getModuleFlag() {
		return corporationCacheProvider.getCorporationSetting3().moduleFlag;
	}

	/**
	 * Boxed Long, unlike the other flags. A caller that unboxes a null value gets a
	 * NullPointerException.
	 */
	public final Long getOperationFlag() {
		return corporationCacheProvider.getCorporationSetting3().operationFlag;
	}

	public final int getOrProductNum() {
		return corporationCacheProvider.getCorporationSetting3().orProductNum;
	}

	/**
	 * Returns the cached setting's own list object, so changes made through it happen to that
	 * list.
	 */
	public final List<MerchantInfo> getPayConfigs() {
		return corporationCacheProvider.getCorporationSetting3().payConfigs;
	}

	public final int getPricePrecision() {
		return corporationCacheProvider.getCorporationSetting3().pricePrecision;
	}

	public final int getPrintFlag() {
		return corporationCacheProvider.getCorporationSetting3().printFlag;
	}

	public final long getProductFlag() {
		return corporationCacheProvider.getCorporationSetting3().productFlag;
	}

	public final int getQualityPrecision() {
		return corporationCacheProvider.getCorporationSetting3().qualityPrecision;
	}

	/**
	 * A single String, not a parsed list.
	 */
	public final String getRemotePrints() {
		return corporationCacheProvider.getCorporationSetting3().remotePrints;
	}

	public final long getSaleOrderFlag() {
		return corporationCacheProvider.getCorporationSetting3().saleOrderFlag;
	}

	public final int getSaleOrderScan() {
		return corporationCacheProvider.getCorporationSetting3().saleOrderScan;
	}

	public final int getSpecShowMode() {
		return corporationCacheProvider.getCorporationSetting3().specShowMode;
	}

	public final int getStProductNum() {
		return corporationCacheProvider.getCorporationSetting3().stProductNum;
	}

	public final String getStaffEmail() {
		return corporationCacheProvider.getCorporationSetting3().staffEmail;
	}

	public final String getStaffName() {
		return corporationCacheProvider.getCorporationSetting3().staffName;
	}

	public final String getStaffPhone() {
		return corporationCacheProvider.getCorporationSetting3().staffPhone;
	}

	/**
	 * Reads the field stockElectronicTemplate; the getter name adds the "Id".
	 */
	public final long getStockElectronicTemplateId() {
		return corporationCacheProvider.getCorporationSetting3().stockElectronicTemplate;
	}

	public final String getStockElectronicTemplateName() {
		return corporationCacheProvider.getCorporationSetting3().stockElectronicTemplateName;
	}

	public final long getStockOrderFlag() {
		return corporationCacheProvider.getCorporationSetting3().stockOrderFlag;
	}

	public final double getTaxRate() {
		return corporationCacheProvider.getCorporationSetting3().taxRate;
	}

	public final int getTotalDebtType() {
		return corporationCacheProvider.getCorporationSetting3().totalDebtType;
	}

	public final int getUnitNumber() {
		return corporationCacheProvider.getCorporationSetting3().unitNumber;
	}

	/**
	 * Computed by CorporationSetting.isOpenLePay(), not read from a field.
	 */
	public final boolean isOpenLePay() {
		CorporationSetting setting = corporationCacheProvider.getCorporationSetting3();
		return setting.isOpenLePay();
	}
}
