package xc;

/**
 * The tutorials of the app: the one shown at first start, the general one from the drawer, and
 * those shown once before the screen they explain.
 */
public enum TutorialType {
    BASE,
    FIRST_START,
    CUSTOMER_SERVICE,
    SPONSORING,
    OFFERS
}
