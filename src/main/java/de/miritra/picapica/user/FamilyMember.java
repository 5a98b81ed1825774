/*
 * Holds the registration data for a user who entered a customer's name.
 * UserDataRepository.register builds one when UserData.hasCustomer is true and sends it to
 * registerFamilyMember. It carries the same fields as ContractPartner plus the salutation and the
 * customer's names.
 */
package de.miritra.picapica.user;

import java.io.Serializable;

public class FamilyMember implements Serializable {
    private String salutation;
    private String firstName;
    private String lastName;
    private String birthday;
    private String contractNumber;
    private String installationId;
    private String operatingSystem;
    private boolean dataCollectionAllowed;
    /**
     * Both customer names come trimmed from UserData. Either one may be null, because entering a
     * single customer name is already enough to choose this class.
     */
    private String customerFirstName;
    private String customerLastName;

    public FamilyMember(String salutation, String firstName, String lastName, String birthday, String contractNumber,
                        String installationId, String operatingSystem, boolean dataCollectionAllowed,
                        String customerFirstName, String customerLastName) {
        this.salutation = salutation;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.contractNumber = contractNumber;
        this.installationId = installationId;
        this.operatingSystem = operatingSystem;
        this.dataCollectionAllowed = dataCollectionAllowed;
        this.customerFirstName = customerFirstName;
        this.customerLastName = customerLastName;
    }
}
