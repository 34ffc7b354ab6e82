package org.alvanor.activity;

/**
 * Mutable holder for one cause-list row. All fields are strings, null until set, and no value is
 * checked.
 */
public final class CauseRecord
{
  private String caseNumber;
  private String benchName;
  private String partyName;
  private String causeType;
  private String causeDate;
  private String status;
  private String lineNumber;
  private String courtName;

  public final void setCourtName(String courtName)
  {
    this.courtName = courtName;
  }

  public final String getCourtName()
  {
    return this.courtName;
  }

  public final void setStatus(String status)
  {
    this.status = status;
  }

  public final String getStatus()
  {
    return this.status;
  }

  public final void setCaseNumber(String caseNumber)
  {
    this.caseNumber = caseNumber;
  }

  public final String getCaseNumber() {
    return this.caseNumber;
  }

  public final String getBenchName()
  {
    return this.benchName;
  }

  public final void setBenchName(String benchName)
  {
    this.benchName = benchName;
  }

  public final String getCauseDate()
  {
    return this.causeDate;
  }

  public final void setCauseDate(String causeDate)
  {
    this.causeDate = causeDate;
  }

  public final String getPartyName()
  {
    return this.partyName;
  }

  public final void setPartyName(String partyName)
  {
    this.partyName = partyName;
  }

  public final String getCauseType()
  {
    return this.causeType;
  }

  public final void setLineNumber(String lineNumber){
	  
	    this.lineNumber = lineNumber;
	  
  }
  public final String getLineNumber()
  {
    return this.lineNumber;
  }

  public final void setCauseType(String causeType)
  {
    this.causeType = causeType;
  }
}
