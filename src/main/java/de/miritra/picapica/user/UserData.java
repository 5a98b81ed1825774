/*
 * Local user profile, stored whole by UserDataRepository under user_data. The constructor trims
 * the names and contract number. The optional customer names decide whether the user registers as
 * a family member. The card fields start out false or null and are filled later by applyUpdate or
 * cleared by card cancellation.
 */
package de.miritra.picapica.user;

import java.io.Serializable;
import java.util.Date;

public class UserData implements Serializable {

    private String salutation;
    private String customerFirstName;
    private String customerLastName;
    private String firstName;
    private String lastName;
    private Date birthday;
    private String contractNumber;
    /**
     * Starts false and only becomes true through setHasPhysicalCard, so a freshly registered
     * profile never counts as cancellable.
     */
    private boolean hasPhysicalCard = false;
    private boolean canSwitchRalneVio = false;
    private Date cardValidUntil;

    /**
     * firstName, lastName and contractNumber must not be null, since trim is called on each of
     * them. The customer names and birthday may be null.
     */
    public UserData(String salutation, String firstName, String lastName, Date birthday, String contractNumber,
                    String customerFirstName, String customerLastName) {
        this.salutation = salutation;
        // A blank customer name is trimmed to "" but stays non-null, so hasCustomer still returns
        // true for it.
        if (customerFirstName != null) {
            this.customerFirstName = customerFirstName.trim();
        }
        if (customerLastName != null) {
            this.customerLastName = customerLastName.trim();
        }
        this.firstName = firstName.trim();
        this.lastName = lastName.trim();
        this.birthday = birthday;
        this.contractNumber = contractNumber.trim();
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Example: "Anna" and "Meier" give "Anna Meier". This uses the trimmed stored names, not the
     * raw input.
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSalutation() {
        return salutation;
    }

    public boolean getCanSwitchRalneVio() {
        return canSwitchRalneVio;
    }

    /**
     * True as soon as either customer name was given, even an empty one.
     */
    public boolean hasCustomer() {
        return customerFirstName != null || customerLastName != null;
    }

    /**
     * Drives both the cancel-card prompt and cancelPhysicalCard in the repository.
     */
    public boolean hasPhysicalCardWithoutCustomer() {
        return hasPhysicalCard && !hasCustomer();
    }

    public void setCanSwitchRalneVio(boolean canSwitchRalneVio) {
        this.canSwitchRalneVio = canSwitchRalneVio;
    }

    public void setCardValidUntil(Date cardValidUntil) {
        this.cardValidUntil = cardValidUntil;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName.trim();
    }

    public void setHasPhysicalCard(boolean hasPhysicalCard) {
        this.hasPhysicalCard = hasPhysicalCard;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName.trim();
    }
}
