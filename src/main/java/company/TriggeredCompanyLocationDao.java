package company;

/**
 * Room DAO for the company locations whose offers were last triggered.
 */
public abstract class TriggeredCompanyLocationDao {
}
