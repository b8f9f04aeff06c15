/*
 * Appends one line of text to a log file, errors.log by default, and creates the file if it does
 * not exist.
 */
import java.io.File;
import java.io.FileOutputStream;

	public class DebugWriter {
	
		private String    debugFile = "errors.log";
	

		public void writeDebug(String s) {

			writeDebug(s, debugFile);

		} //writeDebug()

		public void writeDebug(String s, String sFile) {

			FileOutputStream fos = null;
			try {
				File f = new File(sFile);

				// An existing file is opened in append mode so that earlier entries are kept.
				if (!f.exists())
					fos = new FileOutputStream(f);
				else
					fos = new FileOutputStream(sFile, true);

				s += "\n";
				fos.write(s.getBytes());
			}
			catch (Exception ex) {
				System.out.println("Error writing debug log in writeDebug: " + ex);
			}
			finally {
				try {
					fos.close();
				}
				catch (Exception ex) {}
			}

		} //end of writeDebug(s)

	} //end of class
