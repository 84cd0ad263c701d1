package com.cytatix.operator.pojo;

import com.cytatix.operator.k.ui.session.SessionProvider;
import com.cytatix.operator.utils.SerializeUtil;

/**
 * Read-only view of the corporation held by the SessionProvider. Every getter calls
 * getCorporation3() again, so it returns the value cached at call time, not at construction.
 * getCorporation3() must not return null, because each getter dereferences it without a check.
 */
public final class CorpRead {
	private SessionProvider corporationCacheProvider;

	/**
	 * Only stores the provider. Nothing is read until a getter runs.
	 */
	public CorpRead(SessionProvider corporationCacheProvider) {
		this.corporationCacheProvider = corporationCacheProvider;
	}

	/**
	 * Goes through Corporation.getAddress(), not the corpAddress field that getCorpAddress reads.
	 */
	public final String getAddress() {
		Corporation corporation = corporationCacheProvider.getCorporation3();
		String address = corporation.getAddress();
		return address;
	}

	/**
	 * Uses the Corporation getter rather than a field, like getAddress.
	 */
	public final String getAdminAccount() {
		Corporation corporation = corporationCacheProvider.getCorporation3();
		String adminAccount = corporation.getAdminAccount();
		return adminAccount;
	}

	public final String getAdminEmail() {
		return corporationCacheProvider.getCorporation3().adminEmail;
	}

	public final String getAdminName() {
		return corporationCacheProvider.getCorporation3().adminName;
	}

	public final String getAdminPhone() {
		return corporationCacheProvider.getCorporation3().adminPhone;
	}

	public final int getAvailablePorts() {
		return corporationCacheProvider.getCorporation3().availablePorts;
	}

	public final String getCity() {
		return corporationCacheProvider.getCorporation3().city;
	}

	public final long getCityId() {
		return corporationCacheProvider.getCorporation3().cityId;
	}

	public final String getCorpAddress() {
		return corporationCacheProvider.getCorporation3().corpAddress;
	}

	public final long getCorpId() {
		return corporationCacheProvider.getCorporation3().corpId;
	}

	public final String getCorpIntroWord() {
		return corporationCacheProvider.getCorporation3().corpIntroWord;
	}

	public final String getCorpLogo() {
		return corporationCacheProvider.getCorporation3().corpLogo;
	}

	public final String getCorpName() {
		return corporationCacheProvider.getCorporation3().corpName;
	}

	public final int getCorpPlugin() {
		return corporationCacheProvider.getCorporation3().corpPlugin;
	}

	public final int getCorpStatus() {
		return corporationCacheProvider.getCorporation3().corpStatus;
	}

	public final int getCorpTag() {
		return corporationCacheProvider.getCorporation3().corpTag;
	}

	public final int getCorpType() {
		return corporationCacheProvider.getCorporation3().corpType;
	}

	public final int getCorpVersion1() {
		return corporationCacheProvider.getCorporation3().corpVersion1;
	}

	public final String getCountry() {
		return corporationCacheProvider.getCorporation3().country;
	}

	public final long getCountryId() {
		return corporationCacheProvider.getCorporation3().countryId;
	}

	public final long getCreateTime() {
		return corporationCacheProvider.getCorporation3().createTime;
	}

	public final String getDistrict() {
		return corporationCacheProvider.getCorporation3().district;
	}

	public final long getDistrictId() {
		return corporationCacheProvider.getCorporation3().districtId;
	}

	public final long getExpireDate() {
		return corporationCacheProvider.getCorporation3().expireDate;
	}

	public final int getExpireType() {
		return corporationCacheProvider.getCorporation3().expireType;
	}

	public final String getIndustry1() {
		return corporationCacheProvider.getCorporation3().industry1;
	}

	public final long getIndustry1Id() {
		return corporationCacheProvider.getCorporation3().industry1Id;
	}

	public final String getIndustry2() {
		return corporationCacheProvider.getCorporation3().industry2;
	}

	public final long getIndustry2Id() {
		return corporationCacheProvider.getCorporation3().industry2Id;
	}

	public final long getLiveExpireTime() {
		return corporationCacheProvider.getCorporation3().liveExpireTime;
	}

	public final long getMainIndustryId() {
		return corporationCacheProvider.getCorporation3().mainIndustryId;
	}

	public final int getMiniCustomStatus() {
		return corporationCacheProvider.getCorporation3().miniCustomStatus;
	}

	/**
	 * Unlike the other getters, this passes the cached value through SerializeUtil.deepCopy
	 * instead of returning the field itself.
	 */
	public final Corporation.OrderFlagSetting getOrderFlagSettingEntity() {
		return SerializeUtil
				.deepCopy(corporationCacheProvider.getCorporation3().orderFlagSettingEntity);
	}

	public final int getPcStatus() {
		return corporationCacheProvider.getCorporation3().pcStatus;
	}

	public final String getProvince() {
		return corporationCacheProvider.getCorporation3().province;
	}

	public final long getProvinceId() {
		return corporationCacheProvider.getCorporation3().provinceId;
	}

	public final String getRecommendedCorp() {
		return corporationCacheProvider.getCorporation3().recommendedCorp;
	}

	/**
	 * A String, while the other id getters here return long.
	 */
	public final String getRecommendedCorpId() {
		return corporationCacheProvider.getCorporation3().recommendedCorpId;
	}

	public final long getServerTime() {
		return corporationCacheProvider.getCorporation3().serverTime;
	}

	public final long getSysVersion() {
		return corporationCacheProvider.getCorporation3().sysVersion;
	}

	/**
	 * This and the following boolean getters ask Corporation's methods rather than reading a raw
	 * field.
	 */
	public final boolean isDLDealer() {
		Corporation corporation = corporationCacheProvider.getCorporation3();
		return corporation.isDLDealer();
	}

	public final boolean isHasCloud() {
		Corporation corporation = corporationCacheProvider.getCorporation3();
		return corporation.isHasCloud();
	}

	public final boolean isIndustryVersion() {
		Corporation corporation = corporationCacheProvider.getCorporation3();
		return corporation.isIndustryVersion();
	}

	public final boolean isOpenCustomCloud() {
		Corporation corporation = corporationCacheProvider.getCorporation3();
		return corporation.isOpenCustomCloud();
	}

	public final boolean isUltimate() {
		Corporation corporation = corporationCacheProvider.getCorporation3();
		return corporation.isUltimate();
	}
}
