/*
 * Proxy for one analysed word. Each getter reads its value through freelingJNI by this proxy's
 * handle, with nothing cached in Java.
 */
package edu.upc.freeling;

public class Word {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Word(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Word obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_Word(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getForm() {
    return freelingJNI.Word_getForm(swigCPtr, this);
  }

  public String getTag() {
    return freelingJNI.Word_getTag(swigCPtr, this);
  }

  /**
   * Gives all senses as one string; FreelingTest expects keys joined by a slash, as in
   * 00001n/00002n.
   */
  public String getSensesString() {
    return freelingJNI.Word_getSensesString(swigCPtr, this);
  }

}
