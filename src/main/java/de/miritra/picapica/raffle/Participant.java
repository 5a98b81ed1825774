package de.miritra.picapica.raffle;

import java.io.Serializable;

import de.miritra.picapica.user.UserData;

/**
 * A raffle entry: who takes part and how to reach them. Serializable so the form survives in the
 * saved state.
 */
public class Participant implements Serializable {
    private String salutation;
    private String firstName;
    private String lastName;
    private String street;
    private String postalCode;
    private String city;
    private String email;
    private String phone;

    /**
     * Every field may be null; nothing here checks or trims the values.
     */
    public Participant(final String salutation, final String firstName, final String lastName, final String street,
                       final String postalCode, final String city, final String email, final String phone) {
        this.salutation = salutation;
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.email = email;
        this.phone = phone;
    }

    /**
     * A participant prefilled with the names of the user's profile; address and contact stay empty.
     */
    public static Participant fromUserData(final UserData userData) {
        // userData must not be null. Street, postal code, city, email and phone are null, not
        // empty strings, so readers must check for null.
        return new Participant(userData.getSalutation(), userData.getFirstName(), userData.getLastName(), null, null,
                null, null, null);
    }

    public String getSalutation() {
        return salutation;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
