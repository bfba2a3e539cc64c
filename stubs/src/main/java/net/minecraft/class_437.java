// Stand-in for Minecraft's Screen (intermediary class_437): input is ignored but Esc (256), which closes the screen.
package net.minecraft;

public class class_437 extends class_332 {
    public void method_25419() { class_310.method_1551().method_1507(null); }
    public boolean method_25421() { return true; }
    public void method_25420(class_4587 matrices) { }
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) { }
    public boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) { return false; }
    public boolean method_25401(double mouseX, double mouseY, double amount) { return false; }
    public boolean method_25400(char chr, int modifiers) { return false; }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Skips the method_25421 check that Minecraft makes, so Esc closes the screen even when
        // that method gives false.
        if (keyCode != 256) return false;
        method_25419();
        return true;
    }
}
