package net.talnero.RRSupport;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Properties;

/**
 * This class performs all the setups for the user. The serial
 * number is updated. The files under the custom-??? are copied to webapps and the script
 * (and other such files) are moved to the appropriate directoeis. Other preparations are made.
 */
public class avSetup
{
	/**
	 * Setup properties from setup1.prop. expandFile hands them to avParse.expandCmd for every
	 * line.
	 */
	Properties		prop;
	public String strVirtualDirName;
	Runtime rt = Runtime.getRuntime();

	/**
	 * Load the setup properties
	 */
	public avSetup()
	{

		// The file is read from the current working directory. Any failure ends the program with
		// exit status 0, so prop is never null after construction.
		try
		{
			//------------------
			//load the property
			//-------------------
			FileInputStream		in = new FileInputStream("setup1.prop");

			prop = new Properties();
			prop.load(in);
			in.close();
			in			= null;


		}
		catch (Exception e)
		{
			System.out.println("Error in load property - setup1.prop:" + e);
			System.exit(0);
		}

		// If VIRTUALDIRECTORY is missing this is null, and target paths become "webapps/null".
		strVirtualDirName= prop.getProperty("VIRTUALDIRECTORY");
	}

	/**
	 * expand a file based on embedded logic
	 */
	public void expandFile(String strInFileName, String strOutFileName)
	{

		BufferedReader   fInFile;
		PrintWriter		   fOutFile;
	
		//-------------------
		// Get the file names
		//--------------------
		try
		{
			fInFile=
				new BufferedReader(
					  new FileReader(strInFileName));
			fOutFile=		
				new PrintWriter(new BufferedWriter(new FileWriter(strOutFileName)));
	
		}
		catch (Exception e)
		{
			System.out.println  ("*** Error encountered in creating " + strOutFileName);
			return;
		}
		System.out.println ("Expanding file :" + strInFileName);
		System.out.println ("creating file :" + strOutFileName);

		//--- loop thru lines ---
		try
		{
			// A read error ends the loop silently. Lines already written are kept, and the file is
			// still reported as created.
			while (true)
			{
				//----------------
				//read a	line
				//----------------
				String	strInLine	= fInFile.readLine();

				if (strInLine == null)
					break;

				//------------
				//process it
				//------------
				fOutFile.println(avParse.expandCmd(strInLine, prop));
			}
		}
		catch (Exception e)
		{
		}

		System.out.println ("created file :" + strOutFileName);

		//-------------------
		// Close the files
		//--------------------
		try
		{
			// Closing the writer flushes the BufferedWriter; without it the output file can stay
			// empty or cut short.
			fOutFile.close();

			fInFile.close();
		}
		catch (Exception e)
		{
			System.out.println  ("*** Error encountered in closing " + strOutFileName);
			return;
		}
	}




	/**
	 * expand all files of a directory (recursively) into the destination directory
	 */
	public void expandDirectory(String strSrcDir, String strDestDir)
	{
		//----------
		// try dir
		//----------
		File			fSrcDir 	= new File(strSrcDir);

		// A missing source directory is skipped, so callers can pass optional trees such as
		// var/custom without checking.
		if (fSrcDir.exists() == false)
		{
			System.out.println ("Dir " + strSrcDir +" -- ignored");
			return;
		}

		System.out.println ("Customizing dir-" + strSrcDir);
		// Destination directories, nested ones included, are created before any file is written.
		new File(strDestDir).mkdirs();


		//----------------
		//get files
		//----------------
		String astrSrcFileName[] 	= fSrcDir.list();


		//-------------
		// expand them
		//-------------
		for (int i=0; i < astrSrcFileName.length; i++)
		{
			try
			{

				//----------------------
				// Get the file names
				//-----------------------
				String SrcFileName = strSrcDir + "/" + astrSrcFileName[i];
				String DesFileName = strDestDir + "/" + astrSrcFileName[i];
				File f = new File(SrcFileName);
				// Subdirectories recurse with the same relative name under the destination, e.g.
				// custom/conf/a.xml becomes ./conf/a.xml.
				if (f.isDirectory())
					expandDirectory(SrcFileName,DesFileName);
				else
					expandFile(SrcFileName,DesFileName);


			}
			catch (Exception e)
			{
				// A failing entry is logged and the loop moves on to the next one.
				System.out.println (astrSrcFileName[i] + "-" + e);
			}
		}

		System.out.println ("Done-" + strSrcDir);


	}


	/**
	 * validate and store the serial number from the setup properties
	 */
	void setupSerial()
	{
	String strPath =  prop.getProperty("INSTALLIN");
	String strDbname =  prop.getProperty("RPTDB");
	String strSerial1 =  prop.getProperty("SERIAL1");
	String strSerial2 =  prop.getProperty("SERIAL2");
	String strSerial3 =  prop.getProperty("SERIAL3");


		try
		{
			// A missing or non-numeric SERIAL value throws NumberFormatException, which is caught
			// below; nothing is saved in that case.
			int ser1 = Integer.parseInt(strSerial1);
			int ser2 = Integer.parseInt(strSerial2);
			int ser3 = Integer.parseInt(strSerial3);

			avSetupUser su = new avSetupUser(strPath,strDbname,ser1,ser2,ser3);

			// A rejected serial only prints the inputs and a message; no setting is changed here.
			if (su.isOK() == false)
			{
				System.out.println("Error in Serial Number--");
				System.out.println (strPath);
				System.out.println (strDbname);
				System.out.println (strSerial1);
				System.out.println (strSerial2);
				System.out.println (strSerial3);
				System.out.println ("Serial number not saved. 30 day evaluation in effect");
				return;
			}

			su.update();

		}
		catch (Exception e)
		{
		System.out.println ("Exception in upadte of serial number--" + e);
		return;
		}



	}

	/**
	 * Copy one directory to another
	 */
	void copyFiles(String SrcDir, String DestDir)
	{
		byte [] buff = new byte[1000];

		//----------------------
		// Get the file names
		//-----------------------
		File fSrc	= new File(SrcDir);
		File fDes	= new File(DestDir);

		//------------------------
		// want copy the folder
		//------------------------
		Process p;
		try
		{

     		// Relies on the Windows xcopy command. /E copies subdirectories including empty ones,
     		// /C continues after errors, /I treats the target as a directory, /R overwrites
     		// read-only files and /Y skips prompts.
     		System.out.println("xcopy \"" + fSrc.getAbsolutePath() + "\" \"" + fDes.getAbsolutePath() + "\" /E/C/I/R/Y");
			p = rt.exec("xcopy \"" + fSrc.getAbsolutePath() + "\" \"" + fDes.getAbsolutePath() + "\" /E/C/I/R/Y");
		}
		catch (Exception e)
		{
			System.out.println("CopyError: " + e);
			return;
		}


		//-----------------------------------
		// Get the output streams of the copy
		//-----------------------------------
		int bytesToRead;
		// Both streams are drained while the copy runs so the child process does not stall on a
		// full pipe.
		InputStream stdout = p.getInputStream();
		InputStream stderr = p.getErrorStream();

		//-------------------
		// Echo the output until the copy ends
		//-------------------
		boolean cont		= true;
		while (cont)
		{
			try
			{
		     if ((bytesToRead = stdout.available()) > 0)
			 {
			  // Reads at most 1000 bytes per pass, and only what is already available, so the loop
			  // never blocks on a read.
			  int b = stdout.read(buff,0,Math.min(bytesToRead, buff.length));
			  if (b > 0)
			   System.out.println(new String(buff, 0, b));
			 }

		     if ((bytesToRead = stderr.available()) > 0)
			 {
			  int b = stderr.read(buff,0,Math.min(bytesToRead, buff.length));
			  if (b > 0)
			   System.out.println(new String(buff, 0, b));
			 }

			   try
			   {
		      	p.exitValue(); // Will throw an exception if not done yet.
				// If we get here, we have the result.
				cont= false;
			   }
			catch (IllegalThreadStateException e)
			{
				// Do nothing -- Process.exitValue() throws an
				// exception if the process has not yet ended
		  }
			}
			catch (Exception e)
			{
				System.out.println("CopyError-" + e);
				cont = false;
			}
		}

	}

	/**
	 * main driver
	 */
	public static void main( String[] argv)
	{

	  System.out.println("*** Setting up the data files ****");


		//-----------------------------
		//get the setup object
		//-----------------------------
		avSetup		cSetup		= new avSetup();

		//--------------
		// Are we patching up?
		// setup for patch from update dir
		//--------------
		if (argv.length > 0)
		{
		    // Update mode needs exactly two arguments. Only the first, the patch directory, is
		    // used, and the program exits before any serial setup.
		    if (argv.length != 2)
		    {
				System.out.println ("Usage for update:");
				System.out.println (" <patch dir name> <patch name>");
				System.exit(0);
			}
			cSetup.expandDirectory(argv[0] + "/custom","." );
			cSetup.expandDirectory(argv[0] + "/custom-RR","webapps/" + cSetup.strVirtualDirName);
			cSetup.copyFiles(argv[0] + "/lib","webapps/" + cSetup.strVirtualDirName + "/WEB-INF/lib");
			cSetup.copyFiles(argv[0] + "/web","webapps/" + cSetup.strVirtualDirName);

			System.exit(0);

		}


		//--------------
		// setup the base files
		//--------------
		cSetup.expandDirectory("custom","." );
		// Base files are expanded before the var tree, so var files written later replace them.
		cSetup.expandDirectory("custom-RR","webapps/" + cSetup.strVirtualDirName);

		try
		{
			cSetup.setupSerial();
		}
		catch (Exception e)
		{
			System.out.println ("Serial number:" + e);
		}

		//--------------
		// Are there any
		// files for
		// variation
		//--------------
		File f= new File("var");
		if (f.exists())
		{
	    	System.out.println("*** Setting up the var files ****");
			cSetup.expandDirectory("var/custom","." );
			cSetup.expandDirectory("var/custom-RR","webapps/" + cSetup.strVirtualDirName);
	    	System.out.println("*** Copying up the var files ****");

			cSetup.copyFiles("var/copy/bin","bin");
			cSetup.copyFiles("var/copy/conf","conf");
			cSetup.copyFiles("var/copy/doc","doc");
			cSetup.copyFiles("var/copy/RR","webapps/" + cSetup.strVirtualDirName);
		}


		System.out.println ("*** Standard setup done");

		// The exit status is 0 on every path.
		System.exit(0);
	}
}
