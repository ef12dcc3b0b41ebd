/*
 * Builds one MIME message with UTF-8 subject and body and hands it to the SMTP host given per
 * call, turning any failure into a false return instead of an exception.
 */
package empresas.util;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class MailSender {

    //Envia un correo por SMTP; devuelve si se envio
    public static boolean send(String host, String from, String to, String subject, boolean html, StringBuffer body, boolean debug) {
        try {
            Properties props = new Properties();
            props.put("mail.smtp.host", host);
            Session session = Session.getInstance(props);
            session.setDebug(debug);
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(from));
            // InternetAddress.parse accepts a comma-separated list, so to may name several
            // recipients.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
            message.setSubject(subject, "UTF-8");
            // html picks the subtype, text/html or text/plain; a null body throws here and ends up
            // as false.
            message.setText(body.toString(), "UTF-8", html ? "html" : "plain");
            Transport.send(message);
            return true;
        } catch (Exception e) {
            System.out.println("Error al enviar correo: " + e.getMessage());
            return false;
        }
    }
}
