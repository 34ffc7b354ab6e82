/*
 * Holds one cause-list entry as eight independent string fields, each read and written through a
 * plain getter and setter pair with no validation, conversion or cross-field checks.
 */
package org.alvanor.activity;

public final class CauseRecord
{
  /**
   * Every field starts as null until its setter is called, so a getter read before the matching
   * setter returns null rather than an empty string.
   */
  private String courtNumber;
  private String itemNumber;
  private String caseNumber;
  private String judgeName;
  private String note;
  private String status;
  private String listingDate;
  private String partyName;

  public final void setPartyName(String partyName)
  {
    this.partyName = partyName;
  }

  public final String getPartyName()
  {
    return this.partyName;
  }

  public final void setStatus(String status)
  {
    this.status = status;
  }

  public final String getStatus()
  {
    return this.status;
  }

  public final void setCourtNumber(String courtNumber)
  {
    this.courtNumber = courtNumber;
  }

  public final String getCourtNumber() {
    return this.courtNumber;
  }

  public final String getItemNumber()
  {
    return this.itemNumber;
  }

  public final void setItemNumber(String itemNumber)
  {
    this.itemNumber = itemNumber;
  }

  public final String getNote()
  {
    return this.note;
  }

  public final void setNote(String note)
  {
    this.note = note;
  }

  public final String getCaseNumber()
  {
    return this.caseNumber;
  }

  public final void setCaseNumber(String caseNumber)
  {
    this.caseNumber = caseNumber;
  }

  public final String getJudgeName()
  {
    return this.judgeName;
  }

  /**
   * Stores the date text exactly as given: it is not parsed or checked, so any string, including
   * an empty one or null, is accepted.
   */
  public final void setListingDate(String listingDate){
	  
	    this.listingDate = listingDate;
	  
  }
  public final String getListingDate()
  {
    return this.listingDate;
  }

  public final void setJudgeName(String judgeName)
  {
    this.judgeName = judgeName;
  }
}
