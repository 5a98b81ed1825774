/*
 * Serializable value object that captures one filled-in form submission: a chosen option index,
 * salutation, contact name, contract number, address, phone, email, desired date and a
 * customer-center flag. The shown code sets every field only in the constructor.
 */
package de.miritra.picapica.ralnevio;

import java.io.Serializable;

public class RalneVio implements Serializable {
    private int bioChoiceIndex;
    private String salutation;
    private String firstName;
    private String lastName;
    private String contractNumber;
    private String customerStreet;
    private String customerStreetNo;
    private String customerPostalCode;
    private String customerCity;
    private String customerPhonePrefix;
    private String customerPhonenumber;
    private String customerEmail;
    private String desiredDate;
    private boolean customerCenter;

    /**
     * Parameters follow the same order as the values RalneVioFragment.sendForm passes to the
     * presenter, minus its contract-data-fill flag. A shifted position would silently swap two
     * strings of the same type.
     */
    public RalneVio(int bioChoiceIndex, String salutation, String firstName,
                      String lastName, String contractNumber,
                      String customerStreet, String customerStreetNo, String customerPostalCode,
                      String customerCity, String customerPhonePrefix,
                      String customerPhonenumber, String customerEmail, String desiredDate, boolean customerCenter) {
        this.bioChoiceIndex = bioChoiceIndex;
        this.salutation = salutation;
        this.firstName = firstName;
        this.lastName = lastName;
        this.contractNumber = contractNumber;
        this.customerStreet = customerStreet;
        this.customerStreetNo = customerStreetNo;
        this.customerPostalCode = customerPostalCode;
        this.customerCity = customerCity;
        this.customerPhonePrefix = customerPhonePrefix;
        this.customerPhonenumber = customerPhonenumber;
        this.customerEmail = customerEmail;
        this.desiredDate = desiredDate;
        this.customerCenter = customerCenter;
    }
}
