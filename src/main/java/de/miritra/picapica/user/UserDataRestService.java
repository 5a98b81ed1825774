/*
 * Declares the Retrofit endpoints that UserDataRepository calls, with paths relative to the
 * Retrofit base URL. The consent endpoints send no body, cancelCard sends one form field, and the
 * two registration calls post a serialized object and return a TokenResponse.
 */
package de.miritra.picapica.user;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserDataRestService {

    @PUT("user/allow-data-collection")
    Completable allowDataCollection();

    @FormUrlEncoded
    @PUT("customer/cancel-card")
    Completable cancelCard(@Field("contractNumber") String contractNumber);

    @PUT("user/disallow-data-collection")
    Completable disallowDataCollection();

    @POST("user/family-member")
    Single<TokenResponse> registerFamilyMember(@Body FamilyMember familyMember);

    @POST("user/contract-partner")
    Single<TokenResponse> registerContractPartner(@Body ContractPartner contractPartner);


    /**
     * Only the token field is read from the reply; storeRegistration saves it.
     */
    class TokenResponse {
        public String token;
    }
}
