/*
 * Exposes the session's CorporationSetting one value per getter, covering cloud store, pricing,
 * stock, printing, flag and staff settings. Every getter except isOpenLePay returns a public field
 * unchanged. Reference values such as the pay config list come back as the setting's own objects.
 * No value is cached here, and the provider reference is the only state.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.k.ui.session.SessionProvider;

import java.util.List;

/**
 * Read-only view of the corporation settings held by the SessionProvider. Each getter calls
 * getCorporationSetting() again, so values follow the setting cached at call time. That call must
 * not return null, because every getter dereferences it unchecked.
 */
public final class CorpSettingRead {
	/**
	 * Assigned only in the constructor.
	 */
	private SessionProvider corporationCacheProvider;

	/**
	 * Accepts null without complaint; the failure appears at the first getter call.
	 */
	public CorpSettingRead(SessionProvider corporationCacheProvider) {
		this.corporationCacheProvider = corporationCacheProvider;
	}

	public final int getAllocateType() {
		return corporationCacheProvider.getCorporationSetting().allocateType;
	}

	public final int getAppScanPay() {
		return corporationCacheProvider.getCorporationSetting().appScanPay;
	}

	public final int getAvailableStockFlag() {
		return corporationCacheProvider.getCorporationSetting().availableStockFlag;
	}

	public final int getCloudPriceIndex() {
		return corporationCacheProvider.getCorporationSetting().cloudPriceIndex;
	}

	public final String getCloudStoreContactPerson() {
		return corporationCacheProvider.getCorporationSetting().cloudStoreContactPerson;
	}

	public final String getCloudStoreContactPhone() {
		return corporationCacheProvider.getCorporationSetting().cloudStoreContactPhone;
	}

	public final int getCloudStoreContactType() {
		return corporationCacheProvider.getCorporationSetting().cloudStoreContactType;
	}

	public final long getCloudStoreDefaultPriceType() {
		return corporationCacheProvider.getCorporationSetting().cloudStoreDefaultPriceType;
	}

	public final long getCloudStoreFlag() {
		return corporationCacheProvider.getCorporationSetting().cloudStoreFlag;
	}

	public final String getCloudStoreNotice() {
		return corporationCacheProvider.getCorporationSetting().cloudStoreNotice;
	}

	/**
	 * This is a double, so the amount is subject to binary rounding; for example, 0.1 + 0.2
	 * evaluates to 0.30000000000000004.
	 */
	public final double getCloudStoreOrderMinMoney() {
		return corporationCacheProvider.getCorporationSetting().cloudStoreOrderMinMoney;
	}

	public final String getCloudStoreShareImg() {
		return corporationCacheProvider.getCorporationSetting().cloudStoreShareImg;
	}

	public final int getCloudStoreTemplateStyle() {
		return corporationCacheProvider.getCorporationSetting().cloudStoreTemplateStyle;
	}

	/**
	 * Returned as a single String; this class does not split it into ids.
	 */
	public final String getCloudStoreWarehouseIds() {
		return corporationCacheProvider.getCorporationSetting().cloudStoreWarehouseIds;
	}

	public final int getCombineProductCount() {
		return corporationCacheProvider.getCorporationSetting().combineProductCount;
	}

	/**
	 * Taken from the setting object. CorpRead.getCorpId reads the Corporation, and the two objects
	 * are fetched from the provider separately.
	 */
	public final long getCorpId() {
		return corporationCacheProvider.getCorporationSetting().corpId;
	}

	public final long getCorpSettingId() {
		return corporationCacheProvider.getCorporationSetting().corpSettingId;
	}

	public final int getCostCalculationType() {
		return corporationCacheProvider.getCorporationSetting().costCalculationType;
	}

	public final int getCurrencyType() {
		return corporationCacheProvider.getCorporationSetting().currencyType;
	}

	public final int getCustomerFlag() {
		return corporationCacheProvider.getCorporationSetting().customerFlag;
	}

	public final long getCustomerPriceId() {
		return corporationCacheProvider.getCorporationSetting().customerPriceId;
	}

	/**
	 * defaultOrderQuantity and defaultProductDiscount are doubles and are returned unrounded.
	 */
	public final double getDefaultOrderQuantity() {
		return corporationCacheProvider.getCorporationSetting().defaultOrderQuantity;
	}

	public final double getDefaultProductDiscount() {
		return corporationCacheProvider.getCorporationSetting().defaultProductDiscount;
	}

	public final long getDepartmentFlag() {
		return corporationCacheProvider.getCorporationSetting().departmentFlag;
	}

	public final long getFunctionFlag() {
		return corporationCacheProvider.getCorporationSetting().functionFlag;
	}

	public final long getGuestPriceId() {
		return corporationCacheProvider.getCorporationSetting().guestPriceId;
	}

	public final long getLinePriceTypeId() {
		return corporationCacheProvider.getCorporationSetting().linePriceTypeId;
	}

	public final int getLiveFlag() {
		return corporationCacheProvider.getCorporationSetting().liveFlag;
	}

	public final int getMiniBarcodeType() {
		return corporationCacheProvider.getCorporationSetting().miniBarcodeType;
	}

	public final int getModuleFlag() {
		return corporationCacheProvider.getCorporationSetting().moduleFlag;
	}

	/**
	 * Returns a boxed Long. Unboxing it into a long throws NullPointerException whenever the value
	 * is null.
	 */
	public final Long getOperationFlag() {
		return corporationCacheProvider.getCorporationSetting().operationFlag;
	}

	public final int getOrProductNum() {
		return corporationCacheProvider.getCorporationSetting().orProductNum;
	}

	/**
	 * Returns the setting's own list reference, or null if the setting holds none. Adding to or
	 * removing from it changes the cached setting, unlike CorpRead's order flag getter, which goes
	 * through deepCopy.
	 */
	public final List<MerchantInfo> getPayConfigs() {
		return corporationCacheProvider.getCorporationSetting().payConfigs;
	}

	/**
	 * pricePrecision and qualityPrecision come from separate fetches, so reading both can straddle
	 * a provider update. Fetch the setting once when the two values must match.
	 */
	public final int getPricePrecision() {
		return corporationCacheProvider.getCorporationSetting().pricePrecision;
	}

	public final int getPrintFlag() {
		return corporationCacheProvider.getCorporationSetting().printFlag;
	}

	public final long getProductFlag() {
		return corporationCacheProvider.getCorporationSetting().productFlag;
	}

	public final int getQualityPrecision() {
		return corporationCacheProvider.getCorporationSetting().qualityPrecision;
	}

	/**
	 * remotePrints is a single String and is returned unparsed.
	 */
	public final String getRemotePrints() {
		return corporationCacheProvider.getCorporationSetting().remotePrints;
	}

	public final long getSaleOrderFlag() {
		return corporationCacheProvider.getCorporationSetting().saleOrderFlag;
	}

	public final int getSaleOrderScan() {
		return corporationCacheProvider.getCorporationSetting().saleOrderScan;
	}

	public final int getSpecShowMode() {
		return corporationCacheProvider.getCorporationSetting().specShowMode;
	}

	public final int getStProductNum() {
		return corporationCacheProvider.getCorporationSetting().stProductNum;
	}

	public final String getStaffEmail() {
		return corporationCacheProvider.getCorporationSetting().staffEmail;
	}

	/**
	 * Staff name, phone and email are read from the setting object, not from a staff record.
	 */
	public final String getStaffName() {
		return corporationCacheProvider.getCorporationSetting().staffName;
	}

	public final String getStaffPhone() {
		return corporationCacheProvider.getCorporationSetting().staffPhone;
	}

	/**
	 * Reads the field stockElectronicTemplate; only the getter name carries the Id suffix.
	 */
	public final long getStockElectronicTemplateId() {
		return corporationCacheProvider.getCorporationSetting().stockElectronicTemplate;
	}

	public final String getStockElectronicTemplateName() {
		return corporationCacheProvider.getCorporationSetting().stockElectronicTemplateName;
	}

	public final long getStockOrderFlag() {
		return corporationCacheProvider.getCorporationSetting().stockOrderFlag;
	}

	/**
	 * taxRate is returned as stored, with no scaling to a percent or a fraction.
	 */
	public final double getTaxRate() {
		return corporationCacheProvider.getCorporationSetting().taxRate;
	}

	public final int getTotalDebtType() {
		return corporationCacheProvider.getCorporationSetting().totalDebtType;
	}

	public final int getUnitNumber() {
		return corporationCacheProvider.getCorporationSetting().unitNumber;
	}

	/**
	 * The only getter that calls a CorporationSetting method rather than reading a field, so its
	 * result is whatever isOpenLePay computes from the setting.
	 */
	public final boolean isOpenLePay() {
		CorporationSetting setting = corporationCacheProvider.getCorporationSetting();
		return setting.isOpenLePay();
	}
}
