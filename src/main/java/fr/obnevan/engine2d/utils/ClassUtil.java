/*
 * Reflection helpers that report names and the direct superclass, either of an object's runtime
 * class or of a given class, and test whether a class equals a target or has it among its
 * superclasses.
 */
package fr.obnevan.engine2d.utils;

public class ClassUtil {
	//Object
	public static boolean isInstanceOf(Object obj, Class t){
		// Only the superclass chain is walked, so an interface target never matches; an Integer
		// matches Number and Object.
		if(obj.getClass().equals(t)) return true;
		// objC is typed Class, so the Class overload of getExtend runs; the loop ends at Object,
		// whose superclass is null.
		for(Class objC = obj.getClass(); getExtend(objC) != null; objC = getExtend(objC)){
			if(getExtend(objC).equals(t)) return true;
		}
		return false;
	}
	public static String getSimpleName(Object obj){
		return obj.getClass().getSimpleName();
	}
	public static String getCanonicalName(Object obj){
		return obj.getClass().getCanonicalName();
	}
	public static String getName(Object obj){
		return obj.getClass().getName();
	}
	public static String getTypeName(Object obj){
		return obj.getClass().getTypeName();
	}
	/**
	 * Uses obj's runtime class, so a Class passed as an Object gives the superclass of Class
	 * itself.
	 */
	public static Class getExtend(Object obj){
		return obj.getClass().getSuperclass();
	}
	//Class	
	public static boolean isInstanceOf(Class obj, Class t){
		if(obj.equals(t)) return true;
		for(Class objC = obj; getExtend(objC) != null; objC = getExtend(objC)){
			if(getExtend(objC).equals(t)) return true;
		}
		return false;
	}
	public static String getSimpleName(Class obj){
		return obj.getSimpleName();
	}
	public static String getCanonicalName(Class obj){
		return obj.getCanonicalName();
	}
	public static String getName(Class obj){
		return obj.getName();
	}
	public static String getTypeName(Class obj){
		return obj.getTypeName();
	}
	public static Class getExtend(Class obj){
		return obj.getSuperclass();
	}
}
