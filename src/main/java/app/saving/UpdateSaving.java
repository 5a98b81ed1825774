/*
 * Holds a pending amount change for one saving: the saving id is fixed at construction, while the
 * amount may be null and can be replaced through setAmount.
 */
package app.saving;

public class UpdateSaving {
  private long savingId;

  private Integer amount;

  public UpdateSaving(final long savingId, final Integer amount) {
    this.savingId = savingId;
    this.amount = amount;
  }

  public Integer getAmount() {
    return amount;
  }

  public long getSavingId() {
    return savingId;
  }

  public void setAmount(final Integer amount) {
    this.amount = amount;
  }
}
