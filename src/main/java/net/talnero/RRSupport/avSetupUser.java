/*
 * Validates and stores a three-part serial number made of a type code, a sequence and a check
 * value. isOK accepts only two type codes and recomputes the check from type plus sequence.
 * printSeqNum derives the check for a new sequence. update writes the licence rows into the cdata
 * table of the data source named by sPath and datasrc. main either generates and self-tests a
 * number or validates and stores one given on the command line.
 */
package net.talnero.RRSupport;

public class avSetupUser
{

	String sPath;
	String datasrc;
	String SqlStmt;
	tagResults hstmt1;
	int type;
	int seq;
	int check;
	boolean isLite;

	// divisors for the serial number check
	int[] checker = { 10000, 20000, 30000, 40000, 50000 };
	static final int sizeof_checker = 5;

	public boolean isOK()
	{
		if ((type != 2162002) && (type != 1111003))
			return false;

		int num = type + seq;

		int inx = num % sizeof_checker;

		// Worked: type 2162002 with seq 3 gives 2162005, index 0, and 2162005 % 10000 = 2005, so
		// check must be 2005. Type + seq must stay non-negative, since a negative remainder can't
		// index checker.
		int newNum = num % checker[inx];

		if (newNum == check)
			return true;

		return false;
	}

	public void printSeqNum(boolean isLite, int seq)
	{
		// Same arithmetic as isOK, so a number produced here always passes isOK on this object;
		// e.g. lite with seq 1 gives 1111004, index 4, check 11004.
		type = (isLite) ? 1111003 : 2162002;
		this.isLite = isLite;
		this.seq = seq;

		int num = type + seq;

		int inx = num % sizeof_checker;

		int newNum = num % checker[inx];
		check = newNum;

		if (isLite)
			System.out.println("LITE sequence is generated");
		else
			System.out.println("Regular sequence is generated");

		System.out.println("OK Jordan -- here is the secret number ");
		System.out.println(type + " " + seq + " " + check);
	}

	public void update()
	{


		try
		{


			System.out.println("Please wait...Updating Serial Number");

			//------------------
			//create a prop obj
			//-----------------
			avProperties props = new avProperties(sPath,  datasrc + ".prop");


			// Each licence row is deleted before its insert so a rerun leaves one row per cfid;
			// row 1 gets data 'N' and row 3 the serial as "type-seq-check".
			SqlStmt = "delete from cdata where cfid = '1' and app='lic'";
			hstmt1	= new tagResults(props, SqlStmt,0);
			hstmt1.close();

			SqlStmt = "Insert into cdata (cfid,app,data) values ('1','lic','N')";
			hstmt1	= new tagResults(props, SqlStmt,0);
			hstmt1.close();


			SqlStmt = "delete from cdata where cfid = '3' and app='lic'";
			hstmt1	= new tagResults(props, SqlStmt,0);
			hstmt1.close();

			SqlStmt = "Insert into cdata (cfid,app,data) values ('3','lic','"+ type +	"-" + seq + "-" + check + "')";
			hstmt1	= new tagResults(props, SqlStmt,0);
			hstmt1.close();

			System.out.println("Updated Serial Number");

			avConnectionManager.terminate(false);
			return;
		}
		catch (Exception e)
		{
			System.out.println ("There was an error in updating serial information\nPlease contact Example Software, Inc. at 555-0100\n"+ e);
			// hstmt1 is a field, so it may still hold the statement of an earlier step.
			if (hstmt1 != null)
				try {hstmt1.close();}
				catch (Exception ex)
				{System.out.println("Close exception--" + ex); }



			return;
		}


	}


	public avSetupUser()
	{
	}

	public avSetupUser(String pth, String dbsrc, int typ, int seq, int chk)
	{
		sPath = pth;
		datasrc = dbsrc;
		type = typ;
		isLite = (type == 1111003);
		this.seq = seq;
		check = chk;
	}

	public static void main(String argv[])
	{

		try
		{
			// With a fixed keyword first and that keyword or "lite" second, argv[2] is the
			// sequence to generate; any other arguments fall through to validation mode.
			if (argv[0].equals("jordan"))
				if (argv[1].equals("jordan") ||
					argv[1].equals("lite"))
				{
					avSetupUser gen = new avSetupUser();
					gen.printSeqNum(argv[1].equals("lite"),
						Integer.parseInt(argv[2]));

					System.out.println("Now testingto see if it will work OK");
					if (gen.isOK())
						System.out.println("Sequence number tests OK");
					else
						System.out.println("There is some error. Contact casey");

					return;
				}

			// Validation mode takes path, data source, type, sequence and check; a missing or
			// non-numeric argument lands in the catch, which prints usage.
			int type = Integer.parseInt(argv[2]);
			int seq = Integer.parseInt(argv[3]);
			int check = Integer.parseInt(argv[4]);

			System.out.println("Checking for number");
			avSetupUser su = new avSetupUser(argv[0], argv[1], type, seq, check);

			if (su.isOK() == true)
				su.update();
			else
				System.out.println("Serial number is incorrect. Please contact Example Software");
		}
		catch (Exception e)
		{
			System.out.println("Error in passing parameters.The params to be passed are:");
			System.out.println("   path = path for the prop file (leave it as '.' without quotes)");
			System.out.println("   rptdb= the database to be updated (leave it as rptdb)");
			System.out.println("   seq1 = first part of the sequence number");
			System.out.println("   seq2 = second  part of the sequence number");
			System.out.println("   seq3 = third part of the sequence number");
		}

	}
}
