// Replacement for MVPArt's me.jessyan.art.mvp.Message: carries what/obj from a presenter to its view's handleMessage.
package me.jessyan.art.mvp;

public class Message {
    public int what;
    public Object obj;
    public Object[] objs;
    private IView target;

    public static Message obtain(IView target, Object obj) {
        Message m = new Message();
        m.target = target;
        m.obj = obj;
        return m;
    }

    public static Message obtain(IView target, Object[] objs) {
        Message m = new Message();
        m.target = target;
        m.objs = objs;
        return m;
    }

    public IView getTarget() {
        return target;
    }

    public void handleMessageToTargetUnrecycle() {
        if (target == null) {
            throw new IllegalStateException("target is null");
        }
        target.handleMessage(this);
    }

    public void handleMessageToTarget() {
        handleMessageToTargetUnrecycle();
        recycle();
    }

    public void recycle() {
        what = 0;
        obj = null;
        objs = null;
        target = null;
    }
}
