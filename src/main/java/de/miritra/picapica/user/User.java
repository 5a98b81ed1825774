/*
 * Partial profile update handed to UserDataRepository.applyUpdate. Every field is a reference
 * type, so a null means no value was sent, and applyUpdate then leaves the matching stored field
 * unchanged.
 */
package de.miritra.picapica.user;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable {

    private Date cardValidUntil;
    private String firstName;
    private String lastName;
    private Boolean hasPhysicalCard;
    private Boolean canSwitchRalneVio;
    private Boolean dataCollection;

    public Date getCardValidUntil() {
        return cardValidUntil;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Boolean getCanSwitchRalneVio() {
        return canSwitchRalneVio;
    }

    public Boolean getDataCollection() {
        return dataCollection;
    }

    public Boolean getHasPhysicalCard() {
        return hasPhysicalCard;
    }

}
