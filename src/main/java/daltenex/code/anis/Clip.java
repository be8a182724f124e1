/*
 * Holds one sound's display title and raw audio resource id, set at construction and only read
 * afterward.
 */
package daltenex.code.anis;

public class Clip {
	  private String m_title;
	  private int m_resourceId;
	  
	  public Clip(String title, int resourceId) {
	    m_title = title;
	    m_resourceId = resourceId;
	  }
	  
	  public int getResourceId() {
	    return m_resourceId;
	  }

	  public String getTitle() {
	    return m_title;
	  }
}
