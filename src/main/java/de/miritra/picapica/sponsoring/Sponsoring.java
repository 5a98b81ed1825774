package de.miritra.picapica.sponsoring;

import java.util.Date;

import l9.c_2;

import lombok.Getter;
import lombok.Setter;

/**
 * voteStart and voteEnd in the data map onto start and end; only code can be changed after
 * reading.
 */
@Getter
public class Sponsoring {
    @c_2("voteStart")
    private Date start;
    @c_2("voteEnd")
    private Date end;
    @Setter
    private String code;
}
