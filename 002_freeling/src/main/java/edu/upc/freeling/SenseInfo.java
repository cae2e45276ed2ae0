/*
 * Wraps a native record with three string fields and three list fields, each reached through a
 * get/set pair that calls freelingJNI with this handle. Setters pass the list's handle, so a null
 * list becomes handle 0. List getters return wrappers that do not own their memory, while the
 * public constructor and SemanticDB.getSenseInfo produce an owning SenseInfo whose delete() frees
 * the record.
 */
package edu.upc.freeling;

public class SenseInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected SenseInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(SenseInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_SenseInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setSense(String value) {
    freelingJNI.SenseInfo_sense_set(swigCPtr, this, value);
  }
  
  public String getSense() {
    return freelingJNI.SenseInfo_sense_get(swigCPtr, this);
  }
  
  public void setParents(ListString value) {
    // The ListString object is passed along with its handle, and nothing here keeps a reference to
    // it after the call.
    freelingJNI.SenseInfo_parents_set(swigCPtr, this, ListString.getCPtr(value), value);
  }
  
  public ListString getParents() {
    // A 0 handle yields null instead of a wrapper. Any other handle is wrapped with ownership
    // false, so deleting the returned list frees nothing.
    long cPtr = freelingJNI.SenseInfo_parents_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ListString(cPtr, false);
  }
  
  public void setSemfile(String value) {
    freelingJNI.SenseInfo_semfile_set(swigCPtr, this, value);
  }
  
  public String getSemfile() {
    return freelingJNI.SenseInfo_semfile_get(swigCPtr, this);
  }
  
  public void setWords(ListString value) {
    freelingJNI.SenseInfo_words_set(swigCPtr, this, ListString.getCPtr(value), value);
  }
  
  public ListString getWords() {
    // Same pattern as getParents: null for handle 0, otherwise a non-owning view whose delete()
    // leaves the native list alone.
    long cPtr = freelingJNI.SenseInfo_words_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ListString(cPtr, false);
  }
  
  public void setTonto(ListString value) {
    freelingJNI.SenseInfo_tonto_set(swigCPtr, this, ListString.getCPtr(value), value);
  }
  
  public ListString getTonto() {
    // Null on handle 0, else a wrapper that does not own the list, unlike the owning ListString
    // results of SemanticDB.
    long cPtr = freelingJNI.SenseInfo_tonto_get(swigCPtr, this);
    return (cPtr == 0) ? null : new ListString(cPtr, false);
  }
  
  public SenseInfo(String arg0, String arg1) {
    // Builds the native record from two strings and takes ownership of it.
    this(freelingJNI.new_SenseInfo(arg0, arg1), true);
  }
  
  /**
   * Returns a String computed by native code; unlike getParents, no wrapper or ownership is
   * involved.
   */
  public String getParentsString() {
    return freelingJNI.SenseInfo_getParentsString(swigCPtr, this);
  }
  
}
