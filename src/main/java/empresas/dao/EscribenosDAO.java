/*
 * Stores one contact-form submission in empescribenos through a parameterized INSERT, with
 * intescestado set to 1. Callers pass every field as text; the method converts age and date itself
 * and reports the outcome as a boolean.
 */
package empresas.dao;

import empresas.util.Conexion;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class EscribenosDAO {

    Connection base;
    Statement operacion;
    ResultSet resultado;
    PreparedStatement comando;
    Conexion objConexion = new Conexion();

    public boolean insertarEscribenos(String nombre,String apellidos,String dni,String edad,String sexo,String correo,String ocupacion, String comentario, String fecha){
        base = objConexion.conectarse();
        boolean ind = false;
        String query = "INSERT INTO empescribenos(vchescnombre, vchescapellido, vchescdni, vchescedad,vchescsexo, vchesccorreo,vchescocupacion,vchesccomentario, vchescfecha, intescestado) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        int estado=1;
        try{
            comando = base.prepareStatement(query);

            comando.setString(1, nombre);
            comando.setString(2, apellidos);
            comando.setString(3, dni);
            // edad must be a decimal integer string; otherwise Integer.parseInt throws
            // NumberFormatException, which the SQLException handler does not catch, so it reaches
            // the caller after finally runs.
            comando.setInt(4, Integer.parseInt(edad));
            comando.setString(5, sexo);
            comando.setString(6, correo);
            comando.setString(7, ocupacion);
            comando.setString(8, comentario);
            // Date.valueOf accepts only hyphen-separated year-month-day text and throws
            // IllegalArgumentException otherwise, which is also not caught here.
            comando.setDate(9, Date.valueOf(fecha));
            comando.setInt(10, estado);
            int valor = comando.executeUpdate();
            if(valor != -1){
                ind = true;
            }
            comando.close();
            base.close();

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            objConexion.cerrar(base);
        }
        return ind;
    }
}
