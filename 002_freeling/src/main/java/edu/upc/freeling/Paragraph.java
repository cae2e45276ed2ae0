/*
 * Wraps a native paragraph typed as a ListSentence, so it can be passed wherever a sentence batch
 * is taken.
 */
package edu.upc.freeling;

public class Paragraph extends ListSentence {
  private long swigCPtr;

  protected Paragraph(long cPtr, boolean cMemoryOwn) {
    super(freelingJNI.Paragraph_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Paragraph obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The inherited ownership flag is cleared before super.delete() runs, so the parent finds
        // the object no longer owned.
        swigCMemOwn = false;
        freelingJNI.delete_Paragraph(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Paragraph() {
    this(freelingJNI.new_Paragraph(), true);
  }

}
