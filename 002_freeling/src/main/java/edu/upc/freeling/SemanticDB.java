/*
 * Wraps an owned native lookup object created from one string. Each query forwards this handle and
 * its string arguments to freelingJNI. List and SenseInfo results come back as new wrappers that
 * own their native memory, so each must be released by its own delete() or finalize().
 */
package edu.upc.freeling;

public class SemanticDB {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected SemanticDB(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SemanticDB obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_SemanticDB(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public SemanticDB(String arg0) {
    this(freelingJNI.new_SemanticDB(arg0), true);
  }
  
  /**
   * Only the handle of arg3 is passed, not the object, and nothing is returned; a null arg3
   * reaches native code as handle 0.
   */
  public void getWNKeys(String arg0, String arg1, String arg2, SWIGTYPE_p_std__listT_std__pairT_std__wstring_std__wstring_t_t arg3) {
    freelingJNI.SemanticDB_getWNKeys(swigCPtr, this, arg0, arg1, arg2, SWIGTYPE_p_std__listT_std__pairT_std__wstring_std__wstring_t_t.getCPtr(arg3));
  }
  
  public ListString getSenseWords(String arg0) {
    // The result is marked as owned, so deleting the returned ListString frees the list,
    // independently of this SemanticDB.
    return new ListString(freelingJNI.SemanticDB_getSenseWords(swigCPtr, this, arg0), true);
  }
  
  public ListString getWordSenses(String arg0, String arg1, String arg2) {
    return new ListString(freelingJNI.SemanticDB_getWordSenses(swigCPtr, this, arg0, arg1, arg2), true);
  }
  
  public SenseInfo getSenseInfo(String arg0) {
    // The returned SenseInfo owns its native object, just as a SenseInfo made with the public
    // constructor does.
    return new SenseInfo(freelingJNI.SemanticDB_getSenseInfo(swigCPtr, this, arg0), true);
  }
  
}
