package net.talnero.RRSupport;

// FOR DRILL SUPPORT :
class DrillDetail { 
  int SrcFieldId;
  int DestFieldId;
  int SrcFieldIndex;
  /**
   * Next entry in the chain; null ends it.
   */
  DrillDetail next = null;
}
