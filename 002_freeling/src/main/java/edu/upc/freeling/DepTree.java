/*
 * Proxy for a native dependency tree. It passes the upcast handle to TreeDepnode and keeps its own
 * handle for delete_DepTree.
 */
package edu.upc.freeling;

public class DepTree extends TreeDepnode {
  private long swigCPtr;

  protected DepTree(long cPtr, boolean cMemoryOwn) {
    super(freelingJNI.DepTree_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DepTree obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the inherited ownership flag before super.delete() makes the parent skip
        // delete_TreeDepnode, so the tree is freed once.
        swigCMemOwn = false;
        freelingJNI.delete_DepTree(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public DepTree() {
    this(freelingJNI.new_DepTree(), true);
  }

}
