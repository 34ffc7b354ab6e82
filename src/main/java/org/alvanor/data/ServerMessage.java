package org.alvanor.data;

/**
 * Holds one stored message. MessageListAdapter reads serverTime directly, so it stays
 * package-visible.
 */
public final class ServerMessage {
	
    int id;
    String message;
    String serverTime;
    String insertTime;
  
    
    

	public final String getMessage() {
		return message;
	}
	public final void setId(int id) {
		this.id = id;
	}
	public final void setMessage(String message) {
		this.message = message;
	}
	public final void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}
	public final void setInsertTime(String  insertTime) {
		this.insertTime = insertTime;
	}
	
	
}
