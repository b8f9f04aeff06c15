/*
 * Authenticates a user against an external source and turns the user's group memberships into an
 * application role, a list of extra security groups and a data source name. setUsage must run
 * first: it fixes the process-wide switch, default domain, map file and backend, and for Shaj it
 * loads the shared map and initialises the library. Each instance then handles one login.
 * LoginUser dispatches to a backend, and the getters read what that login left behind.
 */
package net.talnero.RRExternalAuth;

import com.cenqua.shaj.Shaj;
import com.cenqua.shaj.log.Log;
import com.cenqua.shaj.log.PrintStreamLog;
import com.tagish.auth.win32.NTSystem;

import java.io.FileInputStream;
import java.security.Principal;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

import javax.security.auth.login.AccountExpiredException;
import javax.security.auth.login.CredentialExpiredException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

public class ExtSecurity {
	/**
	 * Backend selectors passed to setUsage; in LoginUser any other value falls back to Shaj.
	 */
	public static final int USE_TAGISH = 0;
	public static final int USE_TAGISH_NATIVE = 1;
	public static final int USE_SHAJ= 2;
	
	static boolean useExternSec=false;
	static boolean initDone=false;
	static String DefaultDomain=null;
	static String MapName=null;
	static int LoginType;

    static Properties ShajPrincipalMaps = new Properties();

	boolean loggedIn=false;
	String LoginError=null;
	
	Properties NtPrincipalMaps = new Properties();
	/**
	 * UserGroup is the highest-ranked role found, SecGrp is a comma-separated list of other groups
	 * counted by SecGroups, and DataSrc is the principal mapped to MetaDataSrc.
	 */
	String UserGroup=null;
	StringBuffer SecGrp=new StringBuffer();
	int SecGroups=0;
	String DataSrc=null;
	 
	
/**
 * Relies on the static LoginType and MapName that setUsage sets. For the Tagish backends, an
 * unreadable map file is only reported, which leaves the map empty, so every principal becomes a
 * plain security group.
 */
public ExtSecurity() {
	//initialised externaly, setUsage
	if((LoginType==USE_TAGISH)||(LoginType==USE_TAGISH_NATIVE))
	{			


//  Read properties file.

	try {
		FileInputStream in = new FileInputStream(MapName);
		NtPrincipalMaps.load(in);
		in.close();
		in=null;
	}//try
	
	catch (Exception e) {
		System.out.println("Error in opening Map file="+MapName );
		e.printStackTrace();
	}
	}
}

	//only the first call takes effect
	public static synchronized void setUsage(boolean flag, String DefDomain, String sMapName,int iLoginType)
	{
		// Later calls return here, so the first caller's settings hold for the whole process;
		// synchronized stops two early calls from both getting past this check.
		if(initDone==true)return;
		
		initDone=true;
		useExternSec=flag;
		DefaultDomain=DefDomain;
		MapName=sMapName;
		LoginType=iLoginType;
		
            
        Log.Factory.setInstance(new PrintStreamLog(System.out, true));

		if((useExternSec)&&(LoginType==USE_SHAJ))
		{
//  Read properties file.

			try {
				FileInputStream in = new FileInputStream(MapName);
				ShajPrincipalMaps.load(in);
				in.close();
				in=null;
			}//try
			
			catch (Exception e) {
				System.out.println("Error in opening Map file="+MapName );
				e.printStackTrace();
			}

            
            // initDone is already set at this point, so a failed init is never attempted again.
            if (!Shaj.init())
            {
                System.out.println("failed to init");
                return;
            }
		}		
	}//setUsage
	public static boolean inUse()
	{
		return useExternSec;
	}


	/**
	 * Treats each key of the shared map as a group and its value as the role the group grants; an
	 * empty value means the key itself. Ranks are Superuser 4, Programmer 3, Designer 2 and User
	 * 1. A role replaces UserGroup only if it ranks higher, so Designer then Programmer ends at
	 * Programmer with lvl 3. A lower role seen after a higher one fails its test and is added to
	 * the security group list, as is any unranked value.
	 */
	void getGroupPermissionsShaj(String uc,String domain){
		Enumeration PropNames = ShajPrincipalMaps.propertyNames();
		int lvl=0;
		UserGroup=null;
		while(PropNames.hasMoreElements()){
			String PrincipalName=(String)PropNames.nextElement();
			String ug = ShajPrincipalMaps.getProperty(PrincipalName);
			if((ug==null)||("".equals(ug)))ug=PrincipalName;//default is that the uid and the group are the same
			
			if(!Shaj.checkGroupMembership(domain, uc,PrincipalName))continue;

			if("MetaDataSrc".equals(ug))DataSrc=PrincipalName;
			else
			if("Superuser".equals(ug)){lvl=4;UserGroup=ug;}
			else
			if(("Programmer".equals(ug))&&(lvl<3)){lvl=3;UserGroup=ug;}
			else
			if(("Designer".equals(ug))&&(lvl<2)){lvl=2;UserGroup=ug;}
			else			
			if(("User".equals(ug))&&(lvl<1)){lvl=1;UserGroup=ug;}
			else addSecurityGroup(ug);
			System.out.println("Adding ug="+ug+",PrincipalName="+PrincipalName);
		}//while	
	}//getGroupPermissions	
	
	
	/**
	 * A user whose password is accepted but who gains no role still fails, with a separate error
	 * message.
	 */
	public boolean LoginUserShaj(String uc, String pw,String domain) {
        boolean bRslt=false;
        {
            bRslt=Shaj.checkPassword(domain, uc, pw);
            if(bRslt==true)
            {
                getGroupPermissionsShaj(uc,domain);
                if(UserGroup==null){
                    LoginError="User is not a part of any RightReporter group";
                    return false;
                }
            }
            else
			{
					LoginError="Invalid usercode or password";
			}
        }
        return bRslt;
	}//LoginUserShaj	
	public boolean LoginUser(String uc){
		return LoginUser(uc,null,null);
	}
	public boolean LoginUser(String uc,String pw){
		return LoginUser(uc,pw,null);
	}
	/**
	 * Dispatches on the static LoginType. The shorter overloads pass null for pw and domain, and
	 * only the LoginContext path replaces a null domain with the default.
	 */
	public boolean LoginUser(String uc,String pw,String domain){
		System.out.println("LoginUser uc="+uc+",domain="+domain);
		switch(LoginType)
            {
            case USE_TAGISH :return LoginUserTagish(uc,pw,domain);
            case USE_TAGISH_NATIVE :return LoginUserTagishNative(uc,pw,domain);
            case USE_SHAJ :return LoginUserShaj(uc,pw,domain);
            default: return LoginUserShaj(uc,pw,domain);
            }
    }
	/**
	 * Success needs only the logon, so UserGroup may stay null. Any exception, including one from
	 * a null pw, returns false and stores its message.
	 */
	public boolean LoginUserTagishNative(String uc,String pw,String domain){
		boolean loginStatus = false;
		try	{
			NTSystem ntSystem = new NTSystem();
			System.out.println("User validating using domain login"); 

			ntSystem.logon(uc, pw.toCharArray(),domain); 

			System.out.println("User validated using domain login");
			loginStatus = true;				
			int lvl=0;
			String[] groups=ntSystem.getGroupNames(false);
			for (int i = 0; i < groups.length; i++) lvl=mapNtPrincipal(groups[i],lvl);
		} 		
		catch(Exception ex) 		{
			System.err.println( "Exception serLoginBean:checkDomainLogin): " + ex.getMessage());
			LoginError=ex.getMessage();
			loginStatus = false;
		} 		
		return loginStatus;
	}
	public boolean LoginUserTagish(String uc,String pw,String domain){
		loggedIn=false;
		LoginContext lc = null;
		if(domain==null)domain=DefaultDomain;
		try {

	        lc = new LoginContext("NTLogin", new LoginCallbackHandler(uc, pw,domain));
		} 
		catch (LoginException le) {
			System.out.println("Unexpected Exception in getting context-");
			le.printStackTrace();
			LoginError="Unexpected Exception in getting context";
	    	return false;
		} 
		// Makes up to three attempts, retrying only FailedLoginException after a 3-second pause.
		// Expired accounts or credentials and any other error return false at once. After three
		// failures LoginError holds the last message, with attempt=2.
		for (int i = 0; i < 3; i++) 
		{

			try 
			{
				System.out.println("try lc.login");
				lc.login();
				loggedIn=true;
				System.out.println("success lc.login, now beak");
				break;
			}
            
	        catch (AccountExpiredException aee) {
				LoginError = "Your account has expired. Please notify your administrator.";
				System.out.println(LoginError);
				return false;
			} 
            
			catch (CredentialExpiredException cee) 
			{
				LoginError = "Your credentials have expired.";
				System.out.println(LoginError);
				return false;
			} 

			catch (FailedLoginException fle)
			{
				LoginError = "Authentication Failed, attempt="+i+",Err="+fle;
				System.out.println(LoginError);
                try {
                    Thread.currentThread();
                    Thread.sleep(3000);
                }catch(Exception ee){}
                continue;
			} 

			catch (Exception e) 
			{
				LoginError = "Unexpected Exception - unable to continue";
				System.out.println("Unexpected Exception -");
				e.printStackTrace();
				return false;
			}
		}
		if(loggedIn==false)
		
		{
			System.out.println(LoginError);
			return false;	
		}
		
		System.out.println("now getting Priciple");
		// Every principal of the subject goes through the map, and the method returns true even if
		// no role was found.
		Iterator principalIterator=lc.getSubject().getPrincipals().iterator();
		int lvl=0;
		while( principalIterator.hasNext() ) {
			Principal p = (Principal)principalIterator.next();
			lvl=mapNtPrincipal(p.getName(),lvl);
			
			System.out.println("\t" + p.toString());
		} //end of while
		return true;
	}//LoginUserTagish	
	//maps a principal of the domain through NtPrincipalMaps, returns the user's level so far
	int mapNtPrincipal(String PrincipalName,int lvl){
			// An unmapped principal is itself added as a security group; the role ranking follows
			// the same rules as the Shaj path.
			String ug = NtPrincipalMaps.getProperty(PrincipalName);
			if(ug==null)
				addSecurityGroup(PrincipalName);
			else
			if("MetaDataSrc".equals(ug))DataSrc=PrincipalName;
			else
			if("Superuser".equals(ug)){lvl=4;UserGroup=ug;}
			else
			if(("Programmer".equals(ug))&&(lvl<3)){lvl=3;UserGroup=ug;}
			else
			if(("Designer".equals(ug))&&(lvl<2)){lvl=2;UserGroup=ug;}
			else			
			if(("User".equals(ug))&&(lvl<1)){lvl=1;UserGroup=ug;}
			else addSecurityGroup(ug);
			return lvl;
	}
	public String getLoginError(){
    	return LoginError;
    }
	public String getUserGroup(){
    	return UserGroup;
    }
	public String getSecGroups(){
    	return SecGrp.toString();
    }
	public String getDataSrc(){
		if((DataSrc==null)||("".equals(DataSrc)))return "rptdb";//default when none was mapped
    	return DataSrc;
    }
	
	private void addSecurityGroup(String PrincipalName){
		//append to the comma separated list
		if(SecGroups!=0)SecGrp.append(",");
	  	// SecGroups only decides whether a comma is needed, so adding A and then B gives "A,B".
	  	SecGrp.append(PrincipalName);      				
	  	SecGroups++;      				
		
	}


  
}
