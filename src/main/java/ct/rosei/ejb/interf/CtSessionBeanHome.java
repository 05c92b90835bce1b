/*
 * Home interface whose create() hands clients a remote CtSessionBeanInterf session bean.
 */
package ct.rosei.ejb.interf;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CtSessionBeanHome extends EJBHome
{
  CtSessionBeanInterf create() throws RemoteException, CreateException;
}
