// Replacement for MVPArt's me.jessyan.art.mvp.Message: carries what/obj from a presenter to its view's handleMessage.
package me.jessyan.art.mvp;

public class Message {
    public int what;
    public Object obj;
    private IView target;

    public static Message obtain(IView target, Object obj) {
        Message m = new Message();
        m.target = target;
        m.obj = obj;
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
}
