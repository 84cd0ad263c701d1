/*
 * Exposes the session's current Corporation one value per getter, so callers get typed reads
 * without holding the Corporation object. Most getters return a public Corporation field as it is.
 * The address getter, the admin account getter and the five is checks instead call Corporation's
 * own methods and return whatever those methods compute. Only the order flag setting passes
 * through SerializeUtil.deepCopy. The provider reference is the only state.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.k.ui.session.SessionProvider;
import com.cytatix.operator.utils.SerializeUtil;

/**
 * Read-only view of the corporation held by the SessionProvider. Every getter calls
 * getCorporation() again, so it returns the value cached at call time, not at construction.
 * getCorporation() must not return null, because each getter dereferences it without a check.
 */
public final class CorpRead {
	/**
	 * Assigned only by the constructor.
	 */
	private SessionProvider corporationCacheProvider;

	/**
	 * Does not check the provider. A null provider fails with NullPointerException at the first
	 * getter call, not here.
	 */
	public CorpRead(SessionProvider corporationCacheProvider) {
		this.corporationCacheProvider = corporationCacheProvider;
	}

	/**
	 * Calls Corporation.getAddress() rather than reading a field, so its value may differ from
	 * getCorpAddress, which returns the corpAddress field.
	 */
	public final String getAddress() {
		Corporation corporation = corporationCacheProvider.getCorporation();
		String address = corporation.getAddress();
		return address;
	}

	public final String getAdminAccount() {
		Corporation corporation = corporationCacheProvider.getCorporation();
		String adminAccount = corporation.getAdminAccount();
		return adminAccount;
	}

	public final String getAdminEmail() {
		// Reads the adminEmail field directly, unlike getAdminAccount above, which goes through a
		// Corporation method.
		return corporationCacheProvider.getCorporation().adminEmail;
	}

	public final String getAdminName() {
		return corporationCacheProvider.getCorporation().adminName;
	}

	public final String getAdminPhone() {
		return corporationCacheProvider.getCorporation().adminPhone;
	}

	public final int getAvailablePorts() {
		return corporationCacheProvider.getCorporation().availablePorts;
	}

	/**
	 * Each getter fetches the corporation anew. Pairing values such as getCityId and getCity can
	 * therefore mix two cached corporations if the provider replaces it between the calls.
	 */
	public final String getCity() {
		return corporationCacheProvider.getCorporation().city;
	}

	public final long getCityId() {
		return corporationCacheProvider.getCorporation().cityId;
	}

	public final String getCorpAddress() {
		return corporationCacheProvider.getCorporation().corpAddress;
	}

	/**
	 * Read from Corporation. CorpSettingRead.getCorpId reads the setting object instead.
	 */
	public final long getCorpId() {
		return corporationCacheProvider.getCorporation().corpId;
	}

	public final String getCorpIntroWord() {
		return corporationCacheProvider.getCorporation().corpIntroWord;
	}

	public final String getCorpLogo() {
		return corporationCacheProvider.getCorporation().corpLogo;
	}

	public final String getCorpName() {
		return corporationCacheProvider.getCorporation().corpName;
	}

	public final int getCorpPlugin() {
		return corporationCacheProvider.getCorporation().corpPlugin;
	}

	public final int getCorpStatus() {
		return corporationCacheProvider.getCorporation().corpStatus;
	}

	public final int getCorpTag() {
		return corporationCacheProvider.getCorporation().corpTag;
	}

	public final int getCorpType() {
		return corporationCacheProvider.getCorporation().corpType;
	}

	public final int getCorpVersion1() {
		return corporationCacheProvider.getCorporation().corpVersion1;
	}

	public final String getCountry() {
		return corporationCacheProvider.getCorporation().country;
	}

	public final long getCountryId() {
		return corporationCacheProvider.getCorporation().countryId;
	}

	public final long getCreateTime() {
		return corporationCacheProvider.getCorporation().createTime;
	}

	public final String getDistrict() {
		return corporationCacheProvider.getCorporation().district;
	}

	public final long getDistrictId() {
		return corporationCacheProvider.getCorporation().districtId;
	}

	public final long getExpireDate() {
		return corporationCacheProvider.getCorporation().expireDate;
	}

	public final int getExpireType() {
		return corporationCacheProvider.getCorporation().expireType;
	}

	public final String getIndustry1() {
		return corporationCacheProvider.getCorporation().industry1;
	}

	public final long getIndustry1Id() {
		return corporationCacheProvider.getCorporation().industry1Id;
	}

	public final String getIndustry2() {
		return corporationCacheProvider.getCorporation().industry2;
	}

	public final long getIndustry2Id() {
		return corporationCacheProvider.getCorporation().industry2Id;
	}

	public final long getLiveExpireTime() {
		return corporationCacheProvider.getCorporation().liveExpireTime;
	}

	public final long getMainIndustryId() {
		return corporationCacheProvider.getCorporation().mainIndustryId;
	}

	public final int getMiniCustomStatus() {
		return corporationCacheProvider.getCorporation().miniCustomStatus;
	}

	/**
	 * The only getter that passes its value through SerializeUtil.deepCopy instead of returning
	 * the field reference, and every call repeats that step.
	 */
	public final Corporation.OrderFlagSetting getOrderFlagSettingEntity() {
		return SerializeUtil
				.deepCopy(corporationCacheProvider.getCorporation().orderFlagSettingEntity);
	}

	public final int getPcStatus() {
		return corporationCacheProvider.getCorporation().pcStatus;
	}

	public final String getProvince() {
		return corporationCacheProvider.getCorporation().province;
	}

	public final long getProvinceId() {
		return corporationCacheProvider.getCorporation().provinceId;
	}

	public final String getRecommendedCorp() {
		return corporationCacheProvider.getCorporation().recommendedCorp;
	}

	/**
	 * The recommended corp id is a String, while every other id getter in this class returns a
	 * long.
	 */
	public final String getRecommendedCorpId() {
		return corporationCacheProvider.getCorporation().recommendedCorpId;
	}

	/**
	 * Returns the serverTime stored with the cached corporation, not a live clock reading.
	 */
	public final long getServerTime() {
		return corporationCacheProvider.getCorporation().serverTime;
	}

	public final long getSysVersion() {
		return corporationCacheProvider.getCorporation().sysVersion;
	}

	/**
	 * From here on, each check delegates to a Corporation method instead of reading a field.
	 */
	public final boolean isDLDealer() {
		Corporation corporation = corporationCacheProvider.getCorporation();
		return corporation.isDLDealer();
	}

	public final boolean isHasCloud() {
		Corporation corporation = corporationCacheProvider.getCorporation();
		return corporation.isHasCloud();
	}

	public final boolean isIndustryVersion() {
		Corporation corporation = corporationCacheProvider.getCorporation();
		return corporation.isIndustryVersion();
	}

	public final boolean isOpenCustomCloud() {
		Corporation corporation = corporationCacheProvider.getCorporation();
		return corporation.isOpenCustomCloud();
	}

	public final boolean isUltimate() {
		Corporation corporation = corporationCacheProvider.getCorporation();
		return corporation.isUltimate();
	}
}
