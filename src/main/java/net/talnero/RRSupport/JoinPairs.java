package net.talnero.RRSupport;

/*
Keep track of joins in SQL text of format
 WHERE TblName1.fldName1 = TblName2.fldName2
*/

public class JoinPairs
{
   /**
    * Each side of the join is identified by its field, table and data source indexes.
    */
   int SrcFldInx;
   int SrcTblInx;
   int SrcDataSrcInx;
   int DestFldInx;
   int DestTblInx;
   int DestDataSrcInx;
 // this is a join condition
 //   WHERE TblName1.fldName1 = TblName2.fldName2
   public JoinPairs(int SrcFldInx,int SrcTblInx,int SrcDataSrcInx,int DestFldInx,int DestTblInx,int DestDataSrcInx)
   {
      this.SrcFldInx=SrcFldInx;
      this.SrcTblInx=SrcTblInx;
	  this.SrcDataSrcInx=SrcDataSrcInx;

      this.DestFldInx=DestFldInx;
      this.DestTblInx=DestTblInx;
	  this.DestDataSrcInx=DestDataSrcInx;

	  // Every instance logs itself to standard output when created.
	  System.out.println("created "+ this.toString());
   }

   public String toString()
   {
     return "Join pairs f="+SrcFldInx+",t="+SrcTblInx+",s="+SrcDataSrcInx 
	           +",df=" +  DestFldInx +",dt="+ DestTblInx +",ds="+ DestDataSrcInx;
   }
}
