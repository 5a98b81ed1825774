/*
 * Gson model holding only a code string read from the "code" key, readable but not settable.
 */
package de.miritra.picapica.sponsoring;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class SponsoringCode {
    @SerializedName("code")
    private String code;
}
