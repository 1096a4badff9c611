/*
 * Registry of named event handlers: Add stores a class and method name under an event name and an
 * id, and queueEvent calls every handler of that event immediately on the calling thread, finding
 * the method by reflection from the argument types. The enum overloads key by e.name(), so
 * Events.KeyPressed and the string "KeyPressed" share one bucket.
 */
package fr.obnevan.engine2d.Events;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class Hooks {

    private static class ClassData {
        private Class cl;
        private String MethodName;

        public ClassData(Class cl, String MethodName) {
            this.cl = cl;
            this.MethodName = MethodName;
        }

        // Looks up the method by the runtime types of the arguments and calls it
        public void invoke(Object ...args) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException
        {
            Class<?>[] pTypes = new Class<?>[args.length];
            for(int i = 0; i < args.length; i++)
            {
                // getMethod matches declared parameter types exactly, so passing an Integer finds
                // a method taking Integer but not one taking int or Object; a null argument throws
                // here.
                pTypes[i] = args[i].getClass();
            }
            try {
                Method func = cl.getMethod(MethodName,pTypes);
                // The Class is passed as the receiver, which Method.invoke ignores for static
                // methods; for an instance method it throws, and the empty catch drops that and
                // any exception from the handler.
                func.invoke(cl,args);
            }catch(Exception e)
            {

            }
        }
    }

    /**
     * Maps an event name to its handlers keyed by id; handlers within one event run in HashMap
     * order, which is unspecified.
     */
    public static HashMap<String,HashMap<String,ClassData>> events = new HashMap<String,HashMap<String,ClassData>>();

    public static void Add(Events e,String id,Class cl,String methodName) {
        HashMap<String,ClassData> eventsList = events.get(e.name());
        if (eventsList == null)
        {
            eventsList = new HashMap<String, ClassData>();
        }
        // Reusing an id within an event replaces the earlier handler.
        eventsList.put(id,new ClassData(cl,methodName));
        events.put(e.name(),eventsList);
    }

    public static void Remove(Events e,String id) {
        HashMap<String,ClassData> eventsList = events.get(e.name());
        // Unknown events or ids are ignored.
        if(eventsList != null && eventsList.containsKey(id))
        {
            eventsList.remove(id);
            events.put(e.name(),eventsList);
        }
    }

    public static void Add(String e,String id,Class cl,String methodName) {
        HashMap<String,ClassData> eventsList = events.get(e);
        if (eventsList == null)
        {
            eventsList = new HashMap<String, ClassData>();
        }
        eventsList.put(id,new ClassData(cl,methodName));
        events.put(e,eventsList);
    }

    public static void Remove(String e,String id) {
        HashMap<String,ClassData> eventsList = events.get(e);
        if(eventsList != null && eventsList.containsKey(id))
        {
            eventsList.remove(id);
            events.put(e,eventsList);
        }
    }

    public static void queueEvent(Events e,Object ...param)
    {
        HashMap<String,ClassData> eventsList = events.get(e.name());
        if(eventsList != null) {
            for (String key : eventsList.keySet())
            {
                try {
                    ClassData func = eventsList.get(key);
                    // This catch covers what ClassData.invoke lets through, such as a null
                    // argument, so one failing handler does not stop the rest.
                    func.invoke(param);
                }catch(Exception e2)
                {

                }
            }
        }
    }

    public static void queueEvent(String e,Object ...param)
    {
        HashMap<String,ClassData> eventsList = events.get(e);
        if(eventsList != null) {
            for (String key : eventsList.keySet())
            {
                try {
                    ClassData func = eventsList.get(key);
                    func.invoke(param);
                }catch(Exception e2)
                {

                }
            }
        }
    }

    public enum Events {
        MouseClicked,
        MouseMoved,
        MouseDragged,
        MouseWheelMoved,
        MouseExited,
        MouseEntered,
        MousePressed,
        MouseReleased,
        FocusGained,
        FocusLost,
        KeyPressed,
        KeyReleased,
        KeyType,
    }
}
