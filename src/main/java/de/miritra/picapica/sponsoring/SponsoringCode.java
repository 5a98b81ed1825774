package de.miritra.picapica.sponsoring;

import l9.c_2;

import lombok.Getter;

/**
 * Holds the single code value read from the code key.
 */
@Getter
public class SponsoringCode {
    @c_2("code")
    private String code;
}
