/*
 * Gson model of a vote, with start and end dates read from voteStart and voteEnd and a code that,
 * unlike the dates, can be set after parsing.
 */
package de.miritra.picapica.sponsoring;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
public class Sponsoring {
    @SerializedName("voteStart")
    private Date start;
    @SerializedName("voteEnd")
    private Date end;
    @Setter
    private String code;
}
