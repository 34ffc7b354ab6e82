/*
 * Holds one court listing as six independent text fields, each with a plain getter and setter and
 * no checks. FlightListAdapter reads them to fill its rows, and the share listeners join them into
 * text.
 */
package org.alvanor.activity;

public final class CourtCase
{

	public CourtCase()
    {
    }

    public final String getCourtNo()
    {
        return courtNo;
    }

    public final void setCourtNo(String itemText)
    {
    	courtNo = itemText;
    }

    public final String getCaseNo()
    {
        return caseNo;
    }

    public final void setCaseNo(String itemText)
    {
    	caseNo = itemText;
    }

    public final String getCaseType()
    {
        return caseType;
    }

    public final void setCaseType(String itemText)
    {
    	caseType = itemText;
    }

    public final String getMessages()
    {
        return messages;
    }

    public final void setMessages(String itemText)
    {
    	messages = itemText;
    }

    public final String getListedDate()
    {
        return listedDate;
    }

    public final void setListedDate(String itemText)
    {
    	listedDate = itemText;
    }

    public final String getCourtRoom()
    {
        return courtRoom;
    }

    public final void setCourtRoom(String itemText)
    {
    	courtRoom = itemText;
    }

    /**
     * Every field starts null. Once courtNo is set, FlightListAdapter.getView trims the other
     * fields, so they must be set too.
     */
    private String courtNo;
    private String caseNo;
    private String caseType;
    private String messages;
    private String listedDate;
    private String courtRoom;
}
