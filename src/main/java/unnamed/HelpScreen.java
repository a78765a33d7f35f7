package unnamed;

import com.tornedex.TorneDex;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//This class is used for showing the screen which shows how application is used.so is class is also termed as HelpScreen Class.
public class HelpScreen extends Canvas
{

    private Image aboutImage;//THIS IS for THE image to draw for about image on the screen
    private Image infoImage;//this is for about information
    private Image backImage;//I mage toshow the back button on help screen.
    private TorneDex game;//reference obeject for TorneDexMidlet

    public HelpScreen(Display display, TorneDex game)//constructor of the class
    {
        this.game = game;
        // Full screen mode makes the images and the back button area cover the whole display.
        this.setFullScreenMode(true);
    }

    /**
     * Images are loaded each time the screen is shown and dropped in hideNotify, so they use
     * memory only while visible. If loading fails, the field stays null.
     */
    protected void showNotify()//this loads the images shown on the screen .
    {
        try
        {
            aboutImage = Image.createImage("/about_screen1.png");//select the image for the about .
            infoImage = Image.createImage("/infoscreen.png");//selecting the image for the help screen.
            backImage = Image.createImage("/back_btn.png");//selecting the back image for the about screen.
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    protected void hideNotify()
    {
        //when u exit from the help screen image objects get set to null.
        aboutImage = null;
        infoImage = null;
        backImage = null;
    }

   
    //Draws the about image, the info image and the back button to the screen

    public void paint(Graphics g)
    {
        // The info image is drawn over the about image at the same origin, and the back button
        // goes on top.
        g.drawImage(aboutImage, 0, 0, 0);
        g.drawImage(infoImage, 0, 0, 0);
        g.drawImage(backImage, 5, 5, 0);
    }

    //Switches to title screen if user presses the back button

    protected void pointerPressed(int x, int y)
    {
        // This 40x40 area covers the back button drawn at (5, 5).
        if (x >= 0 && x <= 40 && y >= 0 && y <= 40)
        {
            game.showTitle();
        }
    }
}
