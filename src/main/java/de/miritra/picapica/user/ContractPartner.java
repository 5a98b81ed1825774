/*
 * Holds the registration data for a user with no customer behind them. UserDataRepository.register
 * fills it with the birthday as text, the contract number passed through AppUtils.sha256Base64,
 * and "android" as operating system. It is then sent as the body of registerContractPartner.
 */
package de.miritra.picapica.user;

import java.io.Serializable;

public class ContractPartner implements Serializable {
    private String firstName;
    private String lastName;
    private String birthday;
    private String contractNumber;
    private String installationId;
    private String operatingSystem;
    /**
     * Copied from the stored accept_data_storage preference at the moment register runs.
     */
    private boolean dataCollectionAllowed;

    public ContractPartner(String firstName, String lastName, String birthday, String contractNumber,
                           String installationId, String operatingSystem, boolean dataCollectionAllowed) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.contractNumber = contractNumber;
        this.installationId = installationId;
        this.operatingSystem = operatingSystem;
        this.dataCollectionAllowed = dataCollectionAllowed;
    }
}
