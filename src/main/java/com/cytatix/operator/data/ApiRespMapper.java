package com.cytatix.operator.data;

import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.remote.model.ApiResp;

import io.reactivex.functions.Function;

/**
 * RxJava Function that passes each ApiResp to BulletinManager.saveFlashBulletin and emits the same
 * object unchanged.
 */
public final class ApiRespMapper implements Function<ApiResp<BulletinConfig>, ApiResp<BulletinConfig>> {

    public static final ApiRespMapper INSTANCE = new ApiRespMapper();

    private ApiRespMapper() {
    }

    @Override
    public final ApiResp<BulletinConfig> apply(ApiResp<BulletinConfig> resp) throws Exception {
        BulletinManager.saveFlashBulletin(resp);
        return resp;
    }
}
